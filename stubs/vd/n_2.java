// Stand-in for the Kotlin standard library's kotlin.text search helpers (StringsKt__StringsKt) under their minified
// name vd.n_2, as the media scan calls them: handed on to kotlin.text.
package vd;

import kotlin.text.StringsKt;

public final class n_2 {
    private n_2() {
    }

    /** contains(other), case-sensitive. */
    public static boolean W(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }

    /** lastIndexOf(string) with the default start and case; defaultsMask marks those defaults. */
    public static int f0(CharSequence text, String string, int defaultsMask) {
        return StringsKt.lastIndexOf(text, string, StringsKt.getLastIndex(text), false);
    }
}
