/*
 * Keeps one UrlRuleCache per key and a set of listeners. A cache is created lazily from the
 * configuration's cache size, storage and executor. getCache hands out caches only for keys listed
 * in names or equal to one decoded reserved key, and throws IllegalArgumentException for any other
 * key. getOrCreate either builds a new cache or, when rule JSON is supplied, refreshes the
 * existing one.
 */
package com.bytedance.sdk.component.bridge;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import stringtable.StringDecoder;
import stringutil.StringBuilderHelper;

class CacheManager {

    private MeasurementDatabase config;
    private Set<Listener> listeners;
    private Map<String, UrlRuleCache> caches;
    private Collection<String> names;

    public UrlRuleCache getCache(@NonNull String key) {
        if (names.contains(key)
                || TextUtils.equals(key, StringDecoder.decode("", ""))) {
            return getOrCreate(key, null);
        } else {
            throw new IllegalArgumentException(StringBuilderHelper.concat(
                    "", "", new StringBuilder(), key,
                    "", ""));
        }
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    private UrlRuleCache getOrCreate(
            String key, @Nullable JSONObject ruleJson) {
        // A new cache gets ruleJson in its constructor, which parses it or, when it is null, asks
        // storage for a saved copy. An existing cache is updated only for non-null JSON, so
        // getCache's null call returns it unchanged.
        UrlRuleCache ruleCache = caches.get(key);
        if (ruleCache == null) {
            ruleCache = new UrlRuleCache(
                    key, config.getCacheSize(),
                    config.getStorage(), config.getExecutor(), ruleJson);
            caches.put(key, ruleCache);
        } else {
            if (ruleJson != null) {
                ruleCache.update(ruleJson);
            }
        }
        return ruleCache;
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public interface Listener {

    }
}
