package app.expr;

/** A boolean flag; a stored value reads as true or false. */
public final class BooleanFlag5 extends FlagValue {
    public BooleanFlag5(FlagBuilder factory, String name, Boolean defaultValue) {
        super(factory, name, defaultValue);
    }

    @Override
    public final Object convert(Object value) {
        if (value instanceof Boolean) {
            return value;
        }
        if (value instanceof String) {
            return Boolean.parseBoolean((String) value);
        }
        return null;
    }
}
