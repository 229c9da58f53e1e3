package text;

/** Outlined string-building steps. A pair of string arguments is a hidden string, kept as its parts joined. */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    /** Appends the first hidden label, the first value, the second label and the second value; returns the whole. */
    public static String format(String a, String b, StringBuilder builder, Object first, String c, String d,
            Object second) {
        return builder.append(a).append(b).append(first).append(c).append(d).append(second).toString();
    }

    /** The same step under the name the text blocks call. */
    public static String build(String a, String b, StringBuilder builder, Object first, String c, String d,
            Object second) {
        return format(a, b, builder, first, c, d, second);
    }

    /** The same step under the name the tree and session records call. */
    public static String join(String a, String b, StringBuilder builder, Object first, String c, String d,
            Object second) {
        return format(a, b, builder, first, c, d, second);
    }
}
