// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.utils.BundleUtils, which the first commit does not hold.
package com.applovin.impl.sdk.utils;

import android.os.Bundle;

public class BundleUtils {

    public static Bundle getBundle(final String key, final Bundle defaultValue, final Bundle bundle) {
        final Bundle value = bundle != null ? bundle.getBundle(key) : null;
        return value != null ? value : defaultValue;
    }

    public static String getString(final String key, final String defaultValue, final Bundle bundle) {
        return bundle != null && bundle.containsKey(key) ? bundle.getString(key) : defaultValue;
    }
}
