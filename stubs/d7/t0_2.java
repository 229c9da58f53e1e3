// Stand-in for d7.t0, an outlined helper under a bundled library's minified names: a string-building step. A pair of
// string arguments is a hidden string, kept as its parts joined.
package d7;

public final class t0_2 {
    private t0_2() {
    }

    /** Appends the hidden label, then value, and returns the whole. */
    public static String b(String a, String b, StringBuilder builder, String value) {
        return builder.append(a).append(b).append(value).toString();
    }
}
