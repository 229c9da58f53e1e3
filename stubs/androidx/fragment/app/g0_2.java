// Stand-in for a minified AndroidX Fragment string-building helper. A pair of string arguments is a hidden string,
// kept as its parts joined, decoding nothing.
package androidx.fragment.app;

public final class g0_2 {
    private g0_2() {
    }

    /** Appends a hidden label, value, then the next hidden label. */
    public static void b(String a, String b, StringBuilder builder, int value, String c, String d) {
        builder.append(a).append(b);
        builder.append(value);
        builder.append(c).append(d);
    }
}
