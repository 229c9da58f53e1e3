/*
 * Accepts only 0, 1, 2 and 3; any other int, negatives included, is rejected.
 */
package app.core2;

public final class SmallCodeValidator implements ValueChecker {
    public static final SmallCodeValidator INSTANCE = new SmallCodeValidator();

    @Override // app.core2.ValueChecker
    public final boolean isValid(int value) {
        return value == 0 || value == 1 || value == 2 || value == 3;
    }
}
