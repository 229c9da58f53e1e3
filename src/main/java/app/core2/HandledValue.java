package app.core2;

/** A value together with the handler that is told about it, as SwitchedProvider hands them on. */
public final class HandledValue {
    public final String value;
    public final ResultHandler2 handler;

    public HandledValue(String value, ResultHandler2 handler) {
        this.value = value;
        this.handler = handler;
    }
}
