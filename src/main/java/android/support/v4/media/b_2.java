package android.support.v4.media;

/** Outlined string-building steps. A pair of string arguments is a hidden string, kept as its parts joined. */
public final class b_2 {
    private b_2() {
    }

    /** Appends the second hidden string to builder and returns the first (a log tag). */
    public static String a(String a, String b, StringBuilder builder, String c, String d) {
        builder.append(c).append(d);
        return a + b;
    }

    /** Appends value, then the next hidden label. */
    public static void c(StringBuilder builder, int value, String a, String b) {
        builder.append(value);
        builder.append(a).append(b);
    }
}
