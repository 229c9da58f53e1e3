package app.core2;

/** The ids one signal request carries to the ad service: the response's signal id and the request's own id. */
public final class SignalKeyValue extends KeyValueSource {
    public final String key;
    public final String value;

    public SignalKeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final String getValue() {
        return this.value;
    }
}
