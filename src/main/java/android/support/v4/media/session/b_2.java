package android.support.v4.media.session;

/** Outlined string-building steps. A pair of string arguments is a hidden string, kept as its parts joined. */
public final class b_2 {
    private b_2() {
    }

    public static String b(String first, String second) {
        return first + second;
    }

    /** Appends value, then the next hidden label. */
    public static void c(StringBuilder builder, float value, String a, String b) {
        builder.append(value);
        builder.append(a).append(b);
    }
}
