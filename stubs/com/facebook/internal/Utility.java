// Stand-in for the Facebook SDK's internal Utility: puts a string into a bundle only when it has text.
package com.facebook.internal;

import android.os.Bundle;
import android.text.TextUtils;

public final class Utility {
    private Utility() {
    }

    public static void putNonEmptyString(Bundle bundle, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            bundle.putString(key, value);
        }
    }
}
