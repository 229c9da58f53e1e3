/*
 * Helpers over org.json types for trimming, copying, merging, null-tolerant emptiness checks and
 * reads along a key path. The opt readers share one walk: getNestedJsonObject follows every key
 * except the last through nested objects, then the caller reads the last key from the returned
 * object and logs the key and value through DebugLogger. A null from the walk means the input was
 * null or a step along the path was missing.
 */
package com.ralnevan.insight.util2;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.StringDecoder;

public final class JsonUtils2 {

    /**
     * Keeps the first `from` items and the last `length` items and drops the middle; for 10 items
     * with from 2 and length 3 it keeps indices 0, 1, 7, 8 and 9, since the first index read in
     * the second loop is 10-3+2-2=7. A source with at most from+length items is returned as is.
     */
    public static JSONArray sliceJsonArray(int from, int length, JSONArray source) {
        if (source.length() <= from + length) {
            return source;
        }

        JSONArray target = new JSONArray();
        for (int i = 0; i < from; ++i) {
            target.put(source.opt(i));
        }
        for (int j = from, toCount = from + length; j < toCount; ++j) {
            target.put(source.opt(source.length() - length + j - from));
        }
        return target;
    }

    public static HashMap<String, Object> toMap(JSONObject json) {
        HashMap<String, Object> result = new HashMap<>();
        // A null object gives an empty map rather than null.
        if (json == null) {
            return result;
        }
        Iterator<String> keys = json.keys();
        String k;
        while (keys.hasNext()) {
            k = keys.next();
            result.put(k, json.opt(k));
        }
        return result;
    }

    public static JSONArray toJsonArray(String[] source) {
        // A null array gives null, not an empty JSONArray.
        if (source == null) {
            return null;
        }
        JSONArray target = new JSONArray();
        for (String str : source) {
            target.put(str);
        }
        return target;
    }

    public static String optStringOr(JSONObject json, String... keys) {
        JSONObject nestedJson = getNestedJsonObject(json, keys);
        if (nestedJson == null) {
            return null;
        }

        // optString returns "" for a missing last key, so null here means the walk itself failed.
        String result = nestedJson.optString(keys[keys.length - 1]);
        DebugLogger.logInfoWithValue(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + keys[keys.length - 1] + StringDecoder.decode("", "") + result);
        return result;
    }

    public static int optIntOr(JSONObject json, int defValue, String... keys) {
        JSONObject nestedJson = getNestedJsonObject(json, keys);
        if (nestedJson == null) {
            return defValue;
        }
        // defValue is returned both when the path breaks and when the last key is missing or is
        // not a number.
        int result = nestedJson.optInt(keys[keys.length - 1], defValue);
        DebugLogger.logInfoWithValue(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + keys[keys.length - 1] + StringDecoder.decode("", "") + result);
        return result;
    }

    /**
     * Keys already present in src win, and only missing keys are copied from from; an exception
     * stops the loop and leaves src partly merged.
     */
    public static void mergeJson(JSONObject src, JSONObject from) {
        String key;
        Iterator<String> fromKeys = from.keys();
        try {
            while (fromKeys.hasNext()) {
                key = fromKeys.next();
                if (!src.has(key)) {
                    src.put(key, from.opt(key));
                }
            }
        } catch (Throwable ignore) {
        }
    }

    public static boolean isJsonArrayEmpty(JSONArray src) {
        return src == null || src.length() == 0;
    }

    /**
     * True when json is null or empty, or when the field is missing, is not an array, or is an
     * empty array.
     */
    public static boolean isEmptyField(JSONObject json, String fieldName) {
        return isJsonObjectEmpty(json)
                || isJsonArrayEmpty(json.optJSONArray(fieldName));
    }

    public static boolean isJsonObjectEmpty(JSONObject json) {
        return json == null || json.length() == 0;
    }

    // Walks all keys but the last; the last key is read by the caller
    public static JSONObject getNestedJsonObject(JSONObject json, String... keys) {
        if (json == null) {
            // The new RuntimeException gives the error log a stack trace showing where the null
            // came from.
            DebugLogger.logErrorWithValue(StringDecoder.decode("", ""), StringDecoder.decode("", ""), new RuntimeException());
            return null;
        }

        // With a single key the loop does not run and json is returned unchanged; with no keys at
        // all, the callers' keys[keys.length - 1] throws.
        for (int i = 0; i < keys.length - 1; i++) {
            json = json.optJSONObject(keys[i]);
            if (json == null) {
                DebugLogger.logInfoWithValue(StringDecoder.decode("", ""), StringDecoder.decode("", "") + keys[i]);
                return null;
            }
        }
        return json;
    }

    public static JSONArray optJsonArray(JSONObject json, String... keys) {
        JSONObject nestedJson = getNestedJsonObject(json, keys);
        if (nestedJson == null) {
            return null;
        }
        // For the keys "a", "b", "list" this reads json.a.b and then the array under "list".
        JSONArray result = nestedJson.optJSONArray(keys[keys.length - 1]);
        DebugLogger.logInfoWithValue(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + keys[keys.length - 1] + StringDecoder.decode("", "") + result);
        return result;
    }
}
