// Stand-in for Kotlin's array joinToString under a minified name (arrays.ArrayUtils).
package arrays;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** The elements joined with ", ". */
    public static String join(Object[] values) {
        StringBuilder joined = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                joined.append(", ");
            }
            joined.append(values[i]);
        }
        return joined.toString();
    }
}
