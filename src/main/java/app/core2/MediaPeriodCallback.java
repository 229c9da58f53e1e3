package app.core2;

/** Told by a media period it was prepared with that it wants to go on loading. */
public interface MediaPeriodCallback {
    void onContinueLoadingRequested(Object source);
}
