package app.core2;

import java.util.Objects;

/** Equality of two values, either of which may be null. */
public final class Equality {
    private Equality() {
    }

    public static boolean equal(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
