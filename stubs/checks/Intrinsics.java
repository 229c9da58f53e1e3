// Stand-in for Kotlin's Intrinsics null checks under a minified name (checks.Intrinsics).
package checks;

public final class Intrinsics {
    private Intrinsics() {
    }

    /** A parameter declared non-null came in null. */
    public static void checkParameterNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** A platform call's result declared non-null came back null. */
    public static void checkValueNotNull(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
