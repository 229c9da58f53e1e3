package app.core2;

/** Told when the view it watches stops. */
public interface StopListener {
    void onStop();
}
