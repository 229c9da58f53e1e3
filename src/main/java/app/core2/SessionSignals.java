package app.core2;

/** The session signals of an ad request: the cached session id, whether sensors are enabled and whether measurement is active. */
public final class SessionSignals {
    public final String sessionId;
    public final boolean sensorsEnabled;
    public final boolean measurementActive;

    public SessionSignals(String sessionId, boolean sensorsEnabled, boolean measurementActive) {
        this.sessionId = sessionId;
        this.sensorsEnabled = sensorsEnabled;
        this.measurementActive = measurementActive;
    }
}
