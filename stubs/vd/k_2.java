// Stand-in for the Kotlin standard library's kotlin.text prefix and suffix tests (StringsKt__StringsJVMKt) under
// their minified name vd.k_2, as the media scan calls them: handed on to kotlin.text.
package vd;

import kotlin.text.StringsKt;

public final class k_2 {
    private k_2() {
    }

    /** startsWith(prefix), case-sensitive. */
    public static boolean V(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }

    /** endsWith(suffix), case-sensitive. */
    public static boolean R(String text, String suffix) {
        return StringsKt.endsWith(text, suffix, false);
    }
}
