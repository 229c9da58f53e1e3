/*
 * Accepts exactly the inputs 0, 1 and 2. Those map to the nonzero codes 1, 2 and 3, while anything
 * else, such as -1 or 3, maps to 0 and is rejected.
 */
package app.core2;

public final class LevelChecker implements ValueChecker {
    public static final LevelChecker INSTANCE = new LevelChecker();

    @Override
    public final boolean isValid(int i) {
        switch (i) {
            case 0:
                i = 1;
                break;
            case 1:
                i = 2;
                break;
            case 2:
                i = 3;
                break;
            default:
                i = 0;
                break;
        }
        return i != 0;
    }
}
