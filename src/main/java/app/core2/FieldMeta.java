package app.core2;

/** Tells the known values of ConfigMessage's status: unset (0) and ready (1, as setReady sets it). */
public final class FieldMeta implements ValueChecker {
    public static final FieldMeta DEFAULT = new FieldMeta();

    @Override
    public final boolean isValid(int value) {
        return value == 0 || value == 1;
    }
}
