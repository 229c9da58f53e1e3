// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.utils.JsonUtils, which the first commit does not hold.
package com.applovin.impl.sdk.utils;

import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class JsonUtils {

    public static boolean valueExists(final JSONObject json, final String key) {
        return json != null && key != null && json.has(key);
    }

    public static String getString(final JSONObject json, final String key, final String defaultValue) {
        return valueExists(json, key) && !json.isNull(key) ? json.optString(key, defaultValue) : defaultValue;
    }

    public static int getInt(final JSONObject json, final String key, final int defaultValue) {
        return valueExists(json, key) ? json.optInt(key, defaultValue) : defaultValue;
    }

    public static long getLong(final JSONObject json, final String key, final long defaultValue) {
        return valueExists(json, key) ? json.optLong(key, defaultValue) : defaultValue;
    }

    public static float getFloat(final JSONObject json, final String key, final float defaultValue) {
        return valueExists(json, key) ? (float) json.optDouble(key, defaultValue) : defaultValue;
    }

    public static Boolean getBoolean(final JSONObject json, final String key, final Boolean defaultValue) {
        if (!valueExists(json, key)) {
            return defaultValue;
        }
        final Object value = json.opt(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue() != 0;
        }
        if (value instanceof String) {
            return Boolean.parseBoolean((String) value) || "1".equals(value);
        }
        return defaultValue;
    }

    public static Object getObject(final JSONObject json, final String key, final Object defaultValue) {
        return valueExists(json, key) ? json.opt(key) : defaultValue;
    }

    public static JSONObject getJSONObject(final JSONObject json, final String key, final JSONObject defaultValue) {
        final JSONObject value = valueExists(json, key) ? json.optJSONObject(key) : null;
        return value != null ? value : defaultValue;
    }

    public static JSONArray getJSONArray(final JSONObject json, final String key, final JSONArray defaultValue) {
        final JSONArray value = valueExists(json, key) ? json.optJSONArray(key) : null;
        return value != null ? value : defaultValue;
    }

    public static JSONObject getJSONObject(final JSONArray array, final int index, final JSONObject defaultValue) {
        final JSONObject value = array != null ? array.optJSONObject(index) : null;
        return value != null ? value : defaultValue;
    }

    public static Object getObjectAtIndex(final JSONArray array, final int index, final Object defaultValue) {
        final Object value = array != null ? array.opt(index) : null;
        return value != null ? value : defaultValue;
    }

    public static <T> List<T> getList(final JSONObject json, final String key, final List<T> defaultValue) {
        final JSONArray array = getJSONArray(json, key, null);
        try {
            return array != null ? JsonUtils.<T>toList(array) : defaultValue;
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> toList(final JSONArray array) throws JSONException {
        final List<T> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add((T) array.get(i));
            }
        }
        return list;
    }

    public static <T> List<T> optList(final JSONArray array, final List<T> defaultValue) {
        try {
            return array != null && array.length() > 0 ? JsonUtils.<T>toList(array) : defaultValue;
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    public static Map<String, String> toStringMap(final JSONObject json) {
        final Map<String, String> map = new HashMap<>();
        if (json != null) {
            final Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                final String key = keys.next();
                map.put(key, json.optString(key));
            }
        }
        return map;
    }

    public static Bundle toBundle(final JSONObject json) {
        final Bundle bundle = new Bundle();
        if (json != null) {
            final Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                final String key = keys.next();
                final Object value = json.opt(key);
                if (value instanceof Boolean) {
                    bundle.putBoolean(key, (Boolean) value);
                } else if (value instanceof Integer) {
                    bundle.putInt(key, (Integer) value);
                } else if (value instanceof Long) {
                    bundle.putLong(key, (Long) value);
                } else if (value instanceof Double) {
                    bundle.putDouble(key, (Double) value);
                } else if (value instanceof JSONObject) {
                    bundle.putBundle(key, toBundle((JSONObject) value));
                } else if (value != null && value != JSONObject.NULL) {
                    bundle.putString(key, value.toString());
                }
            }
        }
        return bundle;
    }

    public static JSONObject deserialize(final String value) {
        if (TextUtils.isEmpty(value)) {
            return new JSONObject();
        }
        try {
            return new JSONObject(value);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static JSONObject shallowCopy(final JSONObject json) {
        final JSONObject copy = new JSONObject();
        putAll(copy, json);
        return copy;
    }

    public static void putAll(final JSONObject target, final JSONObject source) {
        if (target == null || source == null) {
            return;
        }
        final Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            final String key = keys.next();
            putObject(target, key, source.opt(key));
        }
    }

    public static void removeObjectsForKeys(final JSONObject json, final String[] keys) {
        if (json != null && keys != null) {
            for (final String key : keys) {
                json.remove(key);
            }
        }
    }

    public static void putObject(final JSONObject json, final String key, final Object value) {
        if (json == null || key == null) {
            return;
        }
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
            // The key is kept out, as a null key or a non-finite number would be
        }
    }

    public static void putString(final JSONObject json, final String key, final String value) {
        putObject(json, key, value);
    }

    public static void putInt(final JSONObject json, final String key, final int value) {
        putObject(json, key, value);
    }

    public static void putLong(final JSONObject json, final String key, final long value) {
        putObject(json, key, value);
    }

    public static void putDouble(final JSONObject json, final String key, final double value) {
        putObject(json, key, value);
    }

    public static void putBoolean(final JSONObject json, final String key, final boolean value) {
        putObject(json, key, value);
    }

    public static void putJSONObject(final JSONObject json, final String key, final JSONObject value) {
        putObject(json, key, value);
    }

    public static void putJSONObjectIfValid(final JSONObject json, final String key, final JSONObject value) {
        if (value != null && value.length() > 0) {
            putObject(json, key, value);
        }
    }

    public static void putJsonArray(final JSONObject json, final String key, final JSONArray value) {
        putObject(json, key, value);
    }

    public static void putJsonArrayIfValid(final JSONObject json, final String key, final JSONArray value) {
        if (value != null && value.length() > 0) {
            putObject(json, key, value);
        }
    }
}
