package androidx.lifecycle;

/** Outlined string-building step. A pair of string arguments is a hidden string, kept as its parts joined. */
public final class o0_2 {
    private o0_2() {
    }

    /** Appends value and its closing mark, then the next hidden label. */
    public static void c(StringBuilder builder, String value, char mark, String a, String b) {
        builder.append(value).append(mark).append(a).append(b);
    }
}
