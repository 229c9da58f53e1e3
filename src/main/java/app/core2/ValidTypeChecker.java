/*
 * Accepts only the integers 0 through 3; e.g. 3 is valid, while -1 and 4 are rejected.
 */
package app.core2;

public final class ValidTypeChecker implements ValueChecker {
    public static final ValidTypeChecker INSTANCE = new ValidTypeChecker();

    @Override // app.core2.ValueChecker
    public final boolean isValid(int value) {
        return value == 0 || value == 1 || value == 2 || value == 3;
    }
}
