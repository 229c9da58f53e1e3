package app.core2;

/** Told when a tracked ad step starts and stops (Tracker's third role, beside PlaybackLifecycle and ErrorCallback). */
public interface StartStopListener {
    void onStart();

    void onStop();
}
