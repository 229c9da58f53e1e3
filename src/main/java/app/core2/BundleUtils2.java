/*
 * Static helpers that write a value into a Bundle only when a flag is true or the value is
 * non-null, and that read a nested Bundle with an empty fallback.
 */
package app.core2;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class BundleUtils2 {
    public static Bundle getBundleOrEmpty(Bundle bundle, String str) {
        Bundle bundle2 = bundle.getBundle(str);
        // The fresh Bundle returned for a missing key is not stored back, so writes to it never
        // reach the outer bundle.
        return bundle2 == null ? new Bundle() : bundle2;
    }

    public static void putBooleanIf(Bundle bundle, String str, boolean z, boolean z2) {
        if (z2) {
            bundle.putBoolean(str, z);
        }
    }

    public static void putIntIf(Bundle bundle, String str, int i, boolean z) {
        if (z) {
            bundle.putInt(str, i);
        }
    }

    public static void putStringIf(Bundle bundle, String str, String str2, boolean z) {
        if (z) {
            bundle.putString(str, str2);
        }
    }

    public static void putStringIfNotNull(Bundle bundle, String str, String str2) {
        if (str2 != null) {
            bundle.putString(str, str2);
        }
    }

    public static void putStringListIfNotNull(Bundle bundle, String str, List list) {
        if (list != null) {
            // Copies the list into a new ArrayList because putStringArrayList takes an ArrayList.
            bundle.putStringArrayList(str, new ArrayList(list));
        }
    }
}
