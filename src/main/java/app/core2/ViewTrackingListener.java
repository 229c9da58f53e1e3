package app.core2;

/** Told each time a walk of the tracked ad views ends. */
public interface ViewTrackingListener {
    void onViewTracked();
}
