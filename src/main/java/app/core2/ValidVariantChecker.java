/*
 * Shared checker that accepts exactly the values 0, 1 and 2 and rejects every other int.
 */
package app.core2;

public final class ValidVariantChecker
        implements ValueChecker {
    public static final ValidVariantChecker INSTANCE = new ValidVariantChecker();

    @Override
    public final boolean isValid(int value) {
        return value == 0 || value == 1 || value == 2;
    }
}
