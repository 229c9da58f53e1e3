/*
 * Accepts only the integers 0 through 4 inclusive; INSTANCE is a shared instance.
 */
package app.core2;

public final class ValueRangeChecker implements ValueChecker {
    public static final ValueRangeChecker INSTANCE = new ValueRangeChecker();

    @Override
    public final boolean isValid(int i) {
        if (i != 0 && i != 1 && i != 2 && i != 3 && i != 4) {
            return false;
        }
        return true;
    }
}
