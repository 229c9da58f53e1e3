/*
 * Reads and writes SharedPreferences files for MultiProcessSp and SpProvider, mapping a null or
 * empty file name to one default name, and keeps a per-process value cache in front of them. The
 * cache is a soft reference to a map from file name to a map from key to value, so the garbage
 * collector may drop it; putCache then rebuilds it, and getCached returns null. put2 and getString
 * fill the cache, while remove and clear evict from it. Writes are applied asynchronously through
 * Editor.apply.
 */
package com.bytedance.sdk.openadsdk.multipro.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import strings.StringDecoder;

/**
 * 从Provider中读取数据使用的帮助类
 *
 */
class SpHelper {
    private static SoftReference<ConcurrentHashMap<String, Map<String, Object>>> cache;

    public static SharedPreferences getPrefs(Context context, String name) {
        // A null context gives null, which the getters, put2 and remove check before use.
        if (context == null) return null;
        return context.getSharedPreferences(normalizeName(name), Context.MODE_PRIVATE);
    }

    private static void clearCache(String name) {
        if (cache != null && cache.get() != null) {
            Map<String, Object> map = cache.get().get(normalizeName(name));
            if (map != null) {
                map.clear();
            }
        }
    }

    public static Map<String, ?> getAll2(Context context, String name) {
        return getPrefs(context, name).getAll();
    }

    private static String normalizeName(String name) {
        return TextUtils.isEmpty(name) ? StringDecoder.decode("", "") : name;
    }

    private static Object getCached(String name, String key) {
        if (cache != null) {
            ConcurrentHashMap<String, Map<String, Object>> allCaches = cache.get();
            if (allCaches != null) {
                Map<String, Object> nameCache = allCaches.get(normalizeName(name));
                if (nameCache != null) {
                    return nameCache.get(key);
                }
            }
        }
        return null;
    }

    private static Object readTyped(Context context, String name, String key, String defType) {
        name = normalizeName(name);
        // A key not present in the file returns null before any typed getter runs.
        if (!contains(context, name, key)) return null;
        // defType is matched case-insensitively against fixed type names, and each branch calls
        // the matching MultiProcessSp Context getter; an unmatched name returns null.
        if (defType.equalsIgnoreCase(StringDecoder.decode("", ""))) {
            return MultiProcessSp.getString(context, name, key, null);
        } else if (defType.equalsIgnoreCase(StringDecoder.decode("", ""))) {
            return MultiProcessSp.getBoolean(context, name, key, false);
        } else if (defType.equalsIgnoreCase(StringDecoder.decode("", ""))) {
            return MultiProcessSp.getInt(context, name, key, 0);
        } else if (defType.equalsIgnoreCase(StringDecoder.decode("", ""))) {
            return MultiProcessSp.getLong(context, name, key, 0L);
        } else if (defType.equalsIgnoreCase(StringDecoder.decode("", ""))) {
            return MultiProcessSp.getFloat(context, name, key, 0.0f);
        } else if (defType.equalsIgnoreCase(StringDecoder.decode("", ""))) {
            return MultiProcessSp.getString(context, name, key, null);
        }
        return null;
    }

    private static void putCache(String name, String key, Object val) {
        // Recreates the outer map when the soft reference is missing or was cleared.
        if (cache == null || cache.get() == null) {
            ConcurrentHashMap<String, Map<String, Object>> allCaches = new ConcurrentHashMap<>();
            cache = new SoftReference<>(allCaches);
        }
        name = normalizeName(name);
        ConcurrentHashMap<String, Map<String, Object>> map = cache.get();
        if (map.get(name) == null) {
            map.put(name, new HashMap<String, Object>());
        }
        // Inner maps are plain HashMaps, so they accept the null value getString may store.
        map.get(name).put(key, val);
    }

    public static synchronized <T> void put2(Context context, String name, String key, T val) {
        SharedPreferences sp = getPrefs(context, name);
        if (sp == null) return;
        // val must be non-null, since equals is called on it. An equal cached value skips the
        // write, so putting 5 twice writes once.
        if (val.equals(getCached(name, key))) return;
        SharedPreferences.Editor editor = sp.edit();
        putValue(editor, key, val);
        // apply queues the disk write and returns. The cache is updated afterwards, so a later
        // equal put is skipped.
        editor.apply();

        putCache(name, key, val);
    }

    public static void remove(Context context, String name, String key) {
        try {
            SharedPreferences sp = getPrefs(context, name);
            if (sp == null) return;
            SharedPreferences.Editor editor = sp.edit();
            editor.remove(key);
            editor.apply();
            if (cache != null && cache.get() != null) {
                name = normalizeName(name);
                Map<String, Object> nameCache = cache.get().get(name);
                if (nameCache != null && nameCache.size() != 0) {
                    nameCache.remove(key);
                }
            }
        } catch (Throwable ignored) {
        }
    }

    private static <T> void putValue(SharedPreferences.Editor editor, String key, T val) {
        // Separate checks by runtime type: a Double writes nothing, though put2 still caches it.
        if (val instanceof Integer) {
            editor.putInt(key, (Integer) val);
        }
        if (val instanceof Long) {
            editor.putLong(key, (Long) val);
        }
        if (val instanceof Float) {
            editor.putFloat(key, (Float) val);
        }
        if (val instanceof Boolean) {
            editor.putBoolean(key, (Boolean) val);
        }
        if (val instanceof String) {
            editor.putString(key, (String) val);
        }
    }

    public static void clear(Context context, String name) {
        SharedPreferences.Editor edit = SpHelper.getPrefs(context, name).edit();
        edit.clear();
        edit.apply();
        clearCache(name);
    }

    public static String getString(Context context, String name, String key, String defVal) {
        // A cache hit is returned as text without reading the file, so a cached Integer 5 comes
        // back as "5".
        Object cached = getCached(name, key);
        if (cached != null) {
            return cached + "";
        }
        // defVal serves as the type name for readTyped, not as a fallback. A missing key yields
        // null, which is cached and returned as the text "null".
        Object value = readTyped(context, name, key, defVal);
        putCache(name, key, value);
        return value + "";
    }

    public static boolean contains(Context context, String name, String key) {
        SharedPreferences prefs = getPrefs(context, name);
        return prefs != null && prefs.contains(key);
    }
}
