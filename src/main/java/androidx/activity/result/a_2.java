package androidx.activity.result;

/** Outlined string-building step. A pair of string arguments is a hidden string, kept as its parts joined. */
public final class a_2 {
    private a_2() {
    }

    /** Appends value, then the next hidden label. */
    public static void c(StringBuilder builder, String value, String a, String b) {
        builder.append(value);
        builder.append(a).append(b);
    }
}
