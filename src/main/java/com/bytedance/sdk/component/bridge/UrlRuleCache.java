/*
 * Per-key cache of URL permission rules. Rules come from a JSON object whose host entries map to
 * arrays of rule objects; they are kept per host key in a concurrent map and persisted through
 * Storage under a key derived from the cache key. match() resolves a URL in three steps: the
 * caller's allowed hosts, then an LRU of earlier results, then the host's rules in matchRemote,
 * which caches what it computes. Looking up rules before any parse has run throws RuleException.
 */
package com.bytedance.sdk.component.bridge;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;
import android.util.LruCache;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import stringtable.StringDecoder;
import textutil.TextConcat;

class UrlRuleCache {

    private final String cacheKey;
    private final LruCache<String, RuleResult> lruCache;
    private final MeasurementDatabase.Storage storage;
    /**
     * Keyed by the host strings in the JSON, which are looked up with hostKey() output. Each value
     * holds that host's rules in JSON order.
     */
    private final Map<String, List<Rule>> rules = new ConcurrentHashMap<>();
    /**
     * Volatile so a parse finished on one thread is seen by matching threads. It becomes true
     * after parseRules runs, even if parsing stopped partway.
     */
    private volatile boolean loaded = false;

    @WorkerThread
    public UrlRuleCache(@NonNull String cacheKey, int cacheSize,
                        @NonNull MeasurementDatabase.Storage storage,
                        @NonNull Executor executor, @Nullable JSONObject ruleJson) {
        this.cacheKey = cacheKey;
        // A zero or negative cacheSize falls back to 16 entries.
        if (cacheSize <= 0) {
            lruCache = new LruCache<>(16);
        } else {
            lruCache = new LruCache<>(cacheSize);
        }
        this.storage = storage;

        // Without JSON, the stored copy is requested through storage.load; otherwise the given
        // JSON is parsed and saved right away.
        if (ruleJson == null) {
            this.storage.load(buildKey(cacheKey), new MeasurementDatabase.Storage.Callback() {});
        } else {
            update(ruleJson);
        }
    }

    @WorkerThread
    private void parseRules(JSONObject ruleJson) {
        // Clearing first makes the new JSON fully replace earlier rules. On a JSONException, hosts
        // parsed before the error stay in the map, later ones are missing, and loaded is still
        // set.
        rules.clear();
        try {
            final JSONObject hosts = ruleJson.getJSONObject(
                    StringDecoder.decode("", ""));
            Iterator<String> iterator = hosts.keys();
            while (iterator.hasNext()) {
                String host = iterator.next();
                JSONArray array = hosts.getJSONArray(host);
                final List<Rule> rules = new LinkedList<>();
                // The list is put into the map before it is filled, so a failing rule leaves that
                // host with only the rules parsed before it.
                this.rules.put(host, rules);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject ruleObject = array.getJSONObject(i);
                    Rule rule = parseRule(ruleObject);
                    rules.add(rule);
                }
            }
        } catch (JSONException e) {
            BitReader.logError(
                    StringDecoder.decode("", "") + ruleJson.toString(), e);
        }
        loaded = true;
    }

    private List<Rule> getRules(String host) throws RuleException {
        // Every lookup passes this gate, so matchRemote cannot run before a parse.
        if (!loaded) {
            throw new RuleException(StringDecoder.decode("", ""));
        }
        final List<Rule> list = rules.get(host);
        // Null when the JSON had no entry for this host key.
        return list;
    }

    /**
     * save and load both derive their storage key here, so they always agree on where the JSON
     * lives.
     */
    private static String buildKey(String url) {
        return TextConcat.concat("", "", new StringBuilder(), url);
    }

    /**
     * Parses first, then persists the raw JSON. The save happens even when parsing hit a
     * JSONException, because parseRules swallows it.
     */
    public void update(JSONObject ruleJson) {
        parseRules(ruleJson);
        storage.save(buildKey(cacheKey), ruleJson.toString());
    }

    @NonNull
    public RuleResult match(String url, Set<String> allowHosts) {
        final Uri uri = Uri.parse(url);
        final String scheme = uri.getScheme();
        final String authority = uri.getAuthority();
        final String path = uri.getPath();
        final String target = new Uri.Builder()
                .scheme(scheme)
                .authority(authority)
                .path(path)
                .toString();

        RuleResult result = new RuleResult();
        // No authority means BLOCK, without touching the allowlist, the LRU or the rules.
        if (authority == null || authority.isEmpty()) {
            result.action = Versioned.BLOCK;
            return result;
        }

        // Allowed hosts are checked before the LRU, and these ALLOW results, with empty type sets,
        // are never cached.
        for (String allow : allowHosts) {
            if (authority.equals(allow)) {
                result.action = Versioned.ALLOW;
                return result;
            } else if (authority.endsWith(StringDecoder.decode(
                    "", "") + allow)) {
                result.action = Versioned.ALLOW;
                return result;
            }
        }

        // The cached RuleResult object itself is returned, so every caller for the same target
        // shares one instance.
        RuleResult cached = lruCache.get(target);
        if (cached != null) {
            return cached;
        }

        result = matchRemote(target);
        return result;
    }

    @WorkerThread
    private static Rule parseRule(JSONObject ruleObject) throws JSONException {
        final Rule rule = new Rule();

        rule.pattern = Pattern.compile(
                ruleObject.getString(StringDecoder.decode("", "")));
        rule.action = Versioned.parse(
                ruleObject.getString(StringDecoder.decode("", "")));

        rule.allowTypes = new ArrayList<>();
        JSONArray whiteList = ruleObject.optJSONArray(StringDecoder.decode("", ""));
        if (whiteList != null) {
            for (int i = 0; i < whiteList.length(); i++) {
                String cookieType = whiteList.getString(i);
                rule.allowTypes.add(cookieType);
            }
        }

        rule.blockTypes = new ArrayList<>();
        JSONArray blackList = ruleObject.optJSONArray(StringDecoder.decode("", ""));
        if (blackList != null) {
            for (int i = 0; i < blackList.length(); i++) {
                String cookieType = blackList.getString(i);
                rule.blockTypes.add(cookieType);
            }
        }

        return rule;
    }

    /**
     * Splits the authority on a decoded separator, which String.split treats as a regex. Fewer
     * than two parts gives null and exactly two returns the host unchanged. With more, the last
     * two parts are joined, so parts "a", "b", "c" give "b" + separator + "c".
     */
    private static String hostKey(String host) {
        if (host == null) {
            return null;
        }
        final String[] keys = host.split(
                StringDecoder.decode("", ""));
        if (keys.length < 2) {
            return null;
        }
        if (keys.length == 2) {
            return host;
        }
        return keys[keys.length - 2] + StringDecoder.decode("", "")
                + keys[keys.length - 1];
    }

    @NonNull
    private RuleResult matchRemote(String url) throws RuleException {
        RuleResult result = new RuleResult();
        final Uri uri = Uri.parse(url);
        final String schema = uri.getScheme();
        final String authority = uri.getAuthority();
        final String hostKey = hostKey(authority);
        // A missing scheme or authority, or a one-part authority, gives BLOCK, and that result is
        // not cached.
        if (TextUtils.isEmpty(schema) || TextUtils.isEmpty(authority) || hostKey == null) {
            result.action = Versioned.BLOCK;
            return result;
        }
        // Throws RuleException if no parse has run. A host key with no rules returns the default
        // result (BLOCK, empty sets) without caching it.
        final List<Rule> rules = getRules(hostKey);
        if (rules == null) {
            return result;
        }
        // find() lets a pattern match anywhere in the target. The result keeps the highest-ranked
        // action among matching rules, starting from BLOCK, and unions their allow and block
        // types; with no match it stays BLOCK with empty sets.
        for (Rule rule : rules) {
            if (rule.pattern.matcher(url).find()) {
                if (rule.action.compareTo(result.action) >= 0) {
                    result.action = rule.action;
                }
                result.allowTypes.addAll(rule.allowTypes);
                result.blockTypes.addAll(rule.blockTypes);
            }
        }
        // Only results reached through rule evaluation are cached, keyed by the stripped target
        // string.
        lruCache.put(url, result);
        return result;
    }

    public static final class RuleResult {
        /**
         * These defaults are what a URL gets when no rule matches.
         */
        public Versioned action = Versioned.BLOCK;
        public Set<String> allowTypes = new HashSet<>();
        public Set<String> blockTypes = new HashSet<>();
    }

    public static final class Rule {
        public Pattern pattern;
        public Versioned action;
        public List<String> allowTypes;
        public List<String> blockTypes;

        private Rule() {
        }
    }

    /**
     * Extends IllegalStateException, so it is unchecked and callers need not declare it.
     */
    public static class RuleException extends IllegalStateException {
        public RuleException(String s) {
            super(s);
        }
    }
}
