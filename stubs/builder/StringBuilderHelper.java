// Stand-in for an outlined string-building step (builder.StringBuilderHelper). A pair of string arguments is a hidden
// string, kept as its parts joined.
package builder;

public final class StringBuilderHelper {
    private StringBuilderHelper() {
    }

    /** Appends the first hidden string, the value and the second hidden string; returns the whole. */
    public static String compose(String a, String b, StringBuilder builder, Object value, String c, String d) {
        return builder.append(a).append(b).append(value).append(c).append(d).toString();
    }
}
