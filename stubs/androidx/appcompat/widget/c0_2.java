// Stand-in for androidx.appcompat.widget.c0, an outlined helper under the AndroidX AppCompat package's minified
// names: a string-building step. A pair of string arguments is a hidden string, kept as its parts joined.
package androidx.appcompat.widget;

public final class c0_2 {
    private c0_2() {
    }

    /** Appends the hidden label, then value, and returns the whole. */
    public static String a(String a, String b, StringBuilder builder, int value) {
        return builder.append(a).append(b).append(value).toString();
    }
}
