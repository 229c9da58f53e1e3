package android.support.v4.media;

/** Outlined string-building step. A pair of string arguments is a hidden string, kept as its parts joined. */
public final class d_2 {
    private d_2() {
    }

    /** Joins three hidden strings. */
    public static String b(String a, String b, String c, String d, String e, String f) {
        return a + b + c + d + e + f;
    }
}
