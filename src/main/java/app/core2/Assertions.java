/*
 * Static checks that throw when a condition or reference fails and otherwise return nothing or the
 * checked value, so a check can wrap an assignment. Argument checks throw IllegalArgumentException
 * and state checks throw IllegalStateException. Null checks throw NullPointerException, except
 * assertNotNull, which throws IllegalStateException. The message overloads pass
 * String.valueOf(message), so a null message becomes the text "null".
 */
package app.core2;

/** Argument and state checks of the media code. */
public final class Assertions {
    /**
     * The private constructor keeps the class from being instantiated, since every member is
     * static.
     */
    private Assertions() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    public static void check(boolean expression) {
        // check and assertTrue are aliases of checkState, so they throw IllegalStateException and
        // not an assertion error.
        checkState(expression);
    }

    public static void assertTrue(boolean expression) {
        checkState(expression);
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static <T> T assertNotNull(T reference) {
        if (reference == null) {
            throw new IllegalStateException();
        }
        return reference;
    }

    public static String checkNotEmpty(String string) {
        // Null and the empty string both fail, while a string of only spaces passes.
        if (string == null || string.isEmpty()) {
            throw new IllegalArgumentException();
        }
        return string;
    }

    public static String assertNotEmpty(String string) {
        return checkNotEmpty(string);
    }

    public static int checkIndex(int index, int size) {
        // Valid indices run from 0 to size minus 1. For example, checkIndex(3, 3) throws, and with
        // size 0 every index throws.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException();
        }
        return index;
    }
}
