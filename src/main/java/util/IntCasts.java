/*
 * Clamps a long into the int range instead of letting the cast wrap.
 */
package util;

/** Narrowing casts that clamp instead of wrapping. */
public final class IntCasts {
    private IntCasts() {
    }

    public static int saturatedCast(long value) {
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        // Example: 3000000000L gives Integer.MAX_VALUE, while -5L passes through as -5.
        return (int) value;
    }
}
