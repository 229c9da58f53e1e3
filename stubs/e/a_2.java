// Stand-in for e.a, an outlined helper under a bundled library's minified names: a string-building step. A pair of
// string arguments is a hidden string, kept as its parts joined.
package e;

public final class a_2 {
    private a_2() {
    }

    /** Appends the first hidden label, first, the second hidden label, second, and returns the whole. */
    public static String a(String a, String b, StringBuilder builder, String first, String c, String d, String second) {
        return builder.append(a).append(b).append(first).append(c).append(d).append(second).toString();
    }
}
