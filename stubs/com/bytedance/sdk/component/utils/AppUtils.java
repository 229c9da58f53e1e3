// Stands in for the Pangle SDK's app helpers (com.bytedance.sdk.component.utils), not in the project.
package com.bytedance.sdk.component.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class AppUtils {

    private static final String STORE = "ad_sdk_ids";
    private static final String KEY = "fallback_id";

    /** A random id made once per install and kept; null without a context. */
    public static String getFallbackId(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY, id).apply();
        }
        return id;
    }
}
