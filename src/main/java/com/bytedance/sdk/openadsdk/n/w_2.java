/*
 * Keeps one SharedPreferences wrapper per file name in a static cache and gives typed reads and
 * writes through it. Reads return the caller's default on any failure, and writes use apply() and
 * swallow errors, so no call here throws.
 */
package com.bytedance.sdk.openadsdk.n;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class w_2 {
    /**
     * The Context passed on the first request for a name fixes the instance; contexts passed on
     * later requests for that name are ignored.
     */
    private static Map<String, w_2> a = new HashMap<>();
    private SharedPreferences b;

    private w_2(String name, Context context) {
        if (context != null) {
            // Mode 0 is MODE_PRIVATE. With a null Context the field stays null, so every read
            // returns its default and every write does nothing, and that instance stays cached for
            // the name.
            this.b = context.getApplicationContext().getSharedPreferences(name, 0);
        }
    }

    public static w_2 a(String name, Context context) {
        if (TextUtils.isEmpty(name)) {
            // A null or empty name is replaced by one fixed name, so all such callers share one
            // file.
            name = ic.a_2.a("", "");
        }
        w_2 instance = a.get(name);
        if (instance == null) {
            instance = new w_2(name, context);
            a.put(name, instance);
        }
        return instance;
    }

    public String b(String key, String defaultValue) {
        try {
            return this.b.getString(key, defaultValue);
        } catch (Throwable ignored) {
            return defaultValue;
        }
    }

    public int b(String key, int defaultValue) {
        try {
            return this.b.getInt(key, defaultValue);
        } catch (Throwable ignored) {
            return defaultValue;
        }
    }

    public boolean b(String key, boolean defaultValue) {
        try {
            return this.b.getBoolean(key, defaultValue);
        } catch (Throwable ignored) {
            return defaultValue;
        }
    }

    public void a(String key, String value) {
        try {
            // apply() updates memory at once and writes to disk in the background, with no result
            // reported.
            this.b.edit().putString(key, value).apply();
        } catch (Throwable ignored) {
        }
    }

    public void a(String key, int value) {
        try {
            this.b.edit().putInt(key, value).apply();
        } catch (Throwable ignored) {
        }
    }

    public void a(String key, boolean value) {
        try {
            this.b.edit().putBoolean(key, value).apply();
        } catch (Throwable ignored) {
        }
    }

    public void a(String key) {
        try {
            this.b.edit().remove(key).apply();
        } catch (Throwable ignored) {
        }
    }
}
