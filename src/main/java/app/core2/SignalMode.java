package app.core2;

/** Where a frame rate tracker takes its frame timing from: the display's vsync. */
public enum SignalMode {
    SYNC
}
