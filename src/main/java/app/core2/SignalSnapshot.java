package app.core2;

/** Where the signals of the current session come from, as the reporter reads it under this object's lock. */
public final class SignalSnapshot {
    public String source;

    public SignalSnapshot(String source) {
        this.source = source;
    }
}
