package androidx.lifecycle;

/** Outlined string-building step. A pair of string arguments is a hidden string, kept as its parts joined. */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    /** Appends value, the closing quote, then the next hidden label. */
    public static void appendAll(StringBuilder builder, String value, char quote, String a, String b) {
        builder.append(value).append(quote);
        builder.append(a).append(b);
    }
}
