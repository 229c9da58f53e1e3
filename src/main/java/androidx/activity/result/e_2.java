package androidx.activity.result;

/** Outlined string-building step. A pair of string arguments is a hidden string, kept as its parts joined. */
public final class e_2 {
    private e_2() {
    }

    /** Appends a hidden label, value, then the next hidden label. */
    public static void b(String a, String b, StringBuilder builder, String value, String c, String d) {
        builder.append(a).append(b);
        builder.append(value);
        builder.append(c).append(d);
    }
}
