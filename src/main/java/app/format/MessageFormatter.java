package app.format;

/** Outlined string-building step. A pair of string arguments is a hidden string, kept as its parts joined. */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    /** Appends two values, each after its hidden label, and returns the whole. */
    public static String join(String a, String b, StringBuilder builder, String first, String c, String d, String second) {
        return builder.append(a).append(b).append(first).append(c).append(d).append(second).toString();
    }
}
