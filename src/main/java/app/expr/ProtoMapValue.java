package app.expr;

/** Describes the entries of a map field: the default key and value they start from. */
public final class ProtoMapValue {
    public final Object defaultKey;
    public final Object defaultValue;

    public ProtoMapValue(Object defaultKey, Object defaultValue) {
        this.defaultKey = defaultKey;
        this.defaultValue = defaultValue;
    }
}
