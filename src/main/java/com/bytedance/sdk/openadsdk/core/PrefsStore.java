/*
 * Hands out one cached store per preference file name. Each store wraps that file's
 * SharedPreferences and gives typed reads and writes. A store made without a context holds no
 * preferences and is never cached, so a later call with a context still gets a working one.
 */
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The ad SDK's shared-preference files, one store per file name; without a context every read gives the
 * default and every write is dropped.
 */
public class PrefsStore {

    private static final String DEFAULT_NAME = "ad_sdk_prefs";
    /**
     * Keyed by the resolved file name, so a null name and an empty name share the default file's
     * store.
     */
    private static final Map<String, PrefsStore> STORES = new ConcurrentHashMap<>();

    private final SharedPreferences prefs;

    private PrefsStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static PrefsStore getInstance(Context context) {
        return getInstance(DEFAULT_NAME, context);
    }

    public static PrefsStore getInstance(String name, Context context) {
        String key = name == null || name.isEmpty() ? DEFAULT_NAME : name;
        PrefsStore store = STORES.get(key);
        if (store == null) {
            // With a null context, the store wraps null: each get returns its default, and each
            // put does nothing.
            store = new PrefsStore(context == null ? null : context.getSharedPreferences(key, Context.MODE_PRIVATE));
            // Only stores backed by a real file are kept; for example, getInstance(null, null)
            // followed by getInstance("", ctx) caches the second store under "ad_sdk_prefs".
            if (context != null) {
                STORES.put(key, store);
            }
        }
        return store;
    }

    public String getString(String key, String def) {
        return prefs == null ? def : prefs.getString(key, def);
    }

    public void putString(String key, String value) {
        if (prefs != null) {
            // apply() updates the in-memory values at once and writes to disk in the background,
            // with no result to check.
            prefs.edit().putString(key, value).apply();
        }
    }

    public int getInt(String key, int def) {
        return prefs == null ? def : prefs.getInt(key, def);
    }

    public void putInt(String key, int value) {
        if (prefs != null) {
            prefs.edit().putInt(key, value).apply();
        }
    }

    public long getLong(String key, long def) {
        return prefs == null ? def : prefs.getLong(key, def);
    }

    public void putLong(String key, long value) {
        if (prefs != null) {
            prefs.edit().putLong(key, value).apply();
        }
    }
}
