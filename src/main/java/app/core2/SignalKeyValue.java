package app.core2;

/** The ids one signal request carries to the ad service: the response's signal id or the request's own id. */
public final class SignalKeyValue extends KeyValueSource {
    public final String signalId;
    public final String requestId;

    public SignalKeyValue(String signalId, String requestId) {
        this.signalId = signalId;
        this.requestId = requestId;
    }
}
