/*
 * Appends text pieces and values to a caller's builder and returns the builder's whole text. Each
 * pair of strings is joined before it is appended.
 */
package app.text;

// The hidden-string helper: returns its arguments joined, as the calls need.
public final class StringBuilderHelper {
    public static String build(String a, String b, StringBuilder sb, Object value, String c, String d) {
        return sb.append(a + b).append(value).append(c + d).toString();
    }

    public static String append(String a, String b, StringBuilder sb, Object first, String c, String d, Object second) {
        return sb.append(a + b).append(first).append(c + d).append(second).toString();
    }

    /**
     * Only forwards to append. For example ("x", "=", empty sb, 1, ", y", "=", 2) gives "x=1,
     * y=2".
     */
    public static String appendPair(String a, String b, StringBuilder sb, Object first, String c, String d, Object second) {
        return append(a, b, sb, first, c, d, second);
    }
}
