// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.utils.CollectionUtils, which the first commit does not hold.
package com.applovin.impl.sdk.utils;

import android.text.TextUtils;
import android.util.ArrayMap;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionUtils {

    private static volatile boolean useArrayMap;

    public static void setShouldUseArrayMap(final boolean shouldUse) {
        useArrayMap = shouldUse;
    }

    public static <K, V> Map<K, V> map() {
        return useArrayMap ? new ArrayMap<K, V>() : new HashMap<K, V>();
    }

    public static <K, V> Map<K, V> map(final int capacity) {
        return useArrayMap ? new ArrayMap<K, V>(capacity) : new HashMap<K, V>(capacity);
    }

    public static <K, V> Map<K, V> map(final Map<K, V> source) {
        final Map<K, V> copy = map(source != null ? source.size() : 0);
        if (source != null) {
            copy.putAll(source);
        }
        return copy;
    }

    public static List<String> explode(final String value) {
        return explode(value, ",");
    }

    public static List<String> explode(final String value, final String delimiter) {
        if (TextUtils.isEmpty(value)) {
            return Collections.emptyList();
        }
        final List<String> parts = new ArrayList<>();
        for (final String part : value.split(java.util.regex.Pattern.quote(delimiter))) {
            parts.add(part.trim());
        }
        return parts;
    }

    public static String implode(final List<String> values, final int count) {
        if (values == null || values.isEmpty()) {
            return "";
        }
        final StringBuilder builder = new StringBuilder();
        final int limit = Math.min(count, values.size());
        for (int i = 0; i < limit; i++) {
            if (i > 0) {
                builder.append(',');
            }
            builder.append(values.get(i));
        }
        return builder.toString();
    }

    public static List<String> removeTrimmedEmptyStrings(final List<String> values) {
        final List<String> result = new ArrayList<>();
        if (values != null) {
            for (final String value : values) {
                if (value != null && !value.trim().isEmpty()) {
                    result.add(value);
                }
            }
        }
        return result;
    }

    public static JSONObject toJson(final Map<String, ?> map) {
        return map != null ? new JSONObject(map) : new JSONObject();
    }
}
