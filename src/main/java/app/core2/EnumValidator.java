/*
 * Accepts a number exactly when EnumLookup.forNumber finds a value for it, through one shared
 * instance.
 */
package app.core2;

public final class EnumValidator implements ValueChecker {
    public static final EnumValidator INSTANCE = new EnumValidator();

    @Override // app.core2.ValueChecker
    public final boolean isValid(int i) {
        return EnumLookup.forNumber(i) != null;
    }
}
