package app.core2;

/** Told when the signals a response waits for are ready. */
public interface ReadyListener {
    void onReady();
}
