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

    /** Puts the value into the bundle under its own type. */
    public static void put(final String key, final Object value, final Bundle bundle) {
        if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            bundle.putFloat(key, (Float) value);
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        } else if (value instanceof Bundle) {
            bundle.putBundle(key, (Bundle) value);
        } else if (value != null) {
            bundle.putString(key, String.valueOf(value));
        }
    }
}
