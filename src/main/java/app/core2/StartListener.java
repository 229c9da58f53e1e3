package app.core2;

/** Told once when the part it listens to starts (the active-view syncer starts its loader then). */
public interface StartListener {
    void onStart();
}
