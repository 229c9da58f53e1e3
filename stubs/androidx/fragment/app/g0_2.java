// Stand-in for androidx.fragment.app.g0, an outlined helper under the AndroidX Fragment package's minified names:
// bundle and string-building steps. A pair of string arguments is a hidden string, kept as its parts joined: it
// decodes nothing.
package androidx.fragment.app;

import android.os.Bundle;

public final class g0_2 {
    private g0_2() {
    }

    /** Puts value under the first hidden key and returns the second hidden string, the caller's next key. */
    public static String a(String a, String b, Bundle bundle, String value, String c, String d) {
        bundle.putString(a + b, value);
        return c + d;
    }

    /** Appends value between two hidden labels and returns the whole. */
    public static String b(String a, String b, StringBuilder builder, Object value, String c, String d) {
        return builder.append(a).append(b).append(value).append(c).append(d).toString();
    }
}
