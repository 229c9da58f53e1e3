/*
 * Holds the current SettingsConfig for one configId and rebuilds it from JSON from three sources:
 * a response passed to handleResponse, a value read back through EventReporter in restoreCache,
 * and a string in SharedPreferences read by loadFromPrefs. Each source's JSON goes through
 * parseSettings, which returns a fresh SettingsConfig or null on any error, and a null result
 * leaves the previous settings in place. handleResponse also merges objects picked from a response
 * array into the settings object, then stores the resulting string, or an empty one on failure,
 * both in preferences and through EventReporter. The ComponentRegistry entry for configId supplies
 * an enabled check and the preferences file name.
 */
package com.bytedance.sdk.component.cache4;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.sdk.component.support.EventReporter;
import com.bytedance.sdk.component.utils.Logger2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import stringtable.StringDecoder;

public class SettingsManager {

    /**
     * Static, so writes from every SettingsManager instance, whatever its configId, are
     * serialized, not just those of one instance.
     */
    private final static Object LOCK = new Object();
    private Context context;
    private SettingsConfig settings;
    /**
     * Gates handleResponse and loadFromPrefs only; restoreCache runs regardless of it.
     */
    private boolean enabled;
    private int configId;

    public SettingsManager(Context context, boolean enabled, int configId) {
        this.context = context;
        this.enabled = enabled;
        this.configId = configId;
        // Starts from a default config; settings is only ever replaced by a non-null value, so
        // getSettings never returns null.
        this.settings = new SettingsConfig();
    }

    public void handleResponse(JSONObject json) {
        if (!enabled) {
            Logger2.debug(StringDecoder.decode("",
                    ""),
                    StringDecoder.decode("",
                            ""));
            return;
        }
        // Host hits are cleared before any parsing, so this happens even when the response later
        // fails to parse.
        ComponentRegistry.getInstance().get(configId).clearHostHits();
        // Stays empty unless the settings were parsed successfully
        String savedSettings = "";
        try {
            // Any positive integer counts as true; a missing or non-numeric value defaults to 0,
            // giving false.
            boolean hasDebugResp =
                    json.optInt(
                            StringDecoder.decode(
                                    "", ""), 0) > 0;

            JSONArray responses = json.optJSONArray(StringDecoder.decode("",
                    ""));
            JSONObject tokens = null;
            // Tokens are collected only when all three hold: the registry entry is enabled, the
            // flag is positive and the array exists.
            if (ComponentRegistry.getInstance().get(configId).isEnabled()
                    && hasDebugResp &&
                    responses != null) {
                ArrayList<JSONObject> tokenList = new ArrayList<>();
                for (int ix =
                        0; ix < responses.length(); ix++) {
                    // getJSONObject throws if an element lacks the nested object; the catch below
                    // then resets settings to defaults and an empty string is persisted.
                    JSONObject debug =
                            ((JSONObject) responses.get(ix))
                                    .getJSONObject(
                                            StringDecoder.decode(
                                                    "", ""));
                    String type =
                            debug.optString(
                                    StringDecoder.decode(
                                            "",
                                            ""), "");
                    // Only entries whose type string matches contribute a token object; all others
                    // are skipped.
                    if (type.equals(
                            StringDecoder.decode("",
                                    ""))) {
                        tokenList.add(debug.getJSONObject(StringDecoder.decode("",
                                "")));
                    }
                }
                // Merge the collected token objects into one
                if (!tokenList.isEmpty()) {
                    tokens = new JSONObject();
                    for (JSONObject obj : tokenList) {
                        Iterator<String> iterator = obj.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            // On duplicate keys the later object wins, e.g. {a:1} then {a:2}
                            // leaves a as "2", and getString stores every value as a string.
                            tokens.put(key, obj.getString(key));
                        }
                    }
                }
            }
            JSONObject globalSettings =
                    json.optJSONObject(
                            StringDecoder.decode("",
                                    ""));
            // With neither object present only a warning is logged and globalSettings stays null;
            // parseSettings then fails on json.has, returns null, settings stay as they were and
            // an empty string is persisted.
            if (globalSettings == null && tokens == null) {
                Logger2.warn(StringDecoder.decode("",
                        ""),
                        StringDecoder.decode("",
                                ""));
            } else if (globalSettings == null) {
                // With tokens but no settings object, a new object holding just the tokens is
                // parsed.
                globalSettings = new JSONObject();
                globalSettings.put(StringDecoder.decode("",
                        ""), tokens);
            } else if (tokens != null) {
                globalSettings.put(StringDecoder.decode("",
                        ""), tokens);
            }
            // parseSettings reports failure as null rather than throwing, so a bad object keeps
            // the previous settings here.
            SettingsConfig config =
                    parseSettings(globalSettings);
            Logger2.debug(StringDecoder.decode("",
                    ""),
                    StringDecoder.decode("",
                            "") +
                            (config == null ?
                                    StringDecoder.decode("",
                                            "") :
                                    config.toString()));
            if (config != null) {
                settings = config;
                // Set only after a successful parse, so the finally block persists either this
                // string or the empty default.
                savedSettings = globalSettings.toString();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // Any exception escaping the steps above resets to defaults, unlike a null parse
            // result, which keeps the old settings.
            settings = new SettingsConfig();
        } finally {
            // Runs on every path past the enabled check, the exception path included; the lock
            // keeps the preference write and the report together across instances.
            synchronized (LOCK) {
                SharedPreferences sp =
                        context.getSharedPreferences(ComponentRegistry.getInstance().get(configId).getPrefsName(),
                                Context.MODE_PRIVATE);
                sp.edit()
                        .putString(StringDecoder.decode("",
                                ""), savedSettings)
                        .apply();
                // Uses the same 1 and configId that restoreCache passes to
                // EventReporter.queryValue.
                EventReporter.report(context,
                        1,
                        savedSettings, configId);
            }
        }

    }

    /**
     * Has no enabled check; an empty or missing value returns early and any error is only logged,
     * so settings change only on a successful parse.
     */
    public void restoreCache() {
        try {
            String cache =
                    EventReporter.queryValue(context,
                            1, configId);
            if (TextUtils.isEmpty(cache)) {
                Logger2.debug(StringDecoder.decode("",
                        ""),
                        StringDecoder.decode("",
                                ""));
                return;
            }
            JSONObject json = new JSONObject(cache);
            SettingsConfig config = parseSettings(json);
            Logger2.debug(StringDecoder.decode("",
                    ""),
                    StringDecoder.decode("",
                            "") + (config == null ?
                            StringDecoder.decode("", "") :
                            config.toString()));
            if (config != null) {
                settings = config;
            }

        } catch (Throwable e) {
            Logger2.debug(StringDecoder.decode("", ""),
                    StringDecoder.decode("",
                            "") +
                            e.getMessage());
        }
    }

    /**
     * Starts from a default SettingsConfig, so a key missing from json keeps its default, except
     * the two maps, which become null when absent; a null json throws inside and yields null.
     */
    private SettingsConfig parseSettings(JSONObject json) {
        try {
            SettingsConfig config = new SettingsConfig();
            if (json.has(StringDecoder.decode("", ""))) {
                // Any nonzero integer means true, e.g. 2 gives true and 0 false; getInt throws on
                // a non-numeric value, making the whole parse return null.
                config.enabled = (json.getInt((StringDecoder.decode("",
                        ""))) != 0);
            }
            if (json.has(StringDecoder.decode("", ""))) {
                config.sendLogs = (json.getInt((StringDecoder.decode("",
                        ""))) != 0);
            }
            if (json.has(StringDecoder.decode("", ""))) {
                JSONArray array =
                        json.getJSONArray(StringDecoder.decode("",
                                ""));
                // Each non-empty string becomes a key mapped to 0 and duplicates collapse into one
                // entry; an empty array gives an empty map, distinct from the null set when the
                // key is missing.
                HashMap<String, Integer> intConfig = new HashMap<>();
                if (array.length() > 0) {
                    for (int ix = 0; ix < array.length(); ix++) {
                        String tag = array.getString(ix);
                        if (!TextUtils.isEmpty(tag)) {
                            intConfig.put(tag, 0);
                        }
                    }
                }
                config.intParams = intConfig;
            } else {
                config.intParams = null;
            }
            if (json.has(StringDecoder.decode("",
                    ""))) {
                JSONObject tagConfig =
                        json.getJSONObject(StringDecoder.decode("",
                                ""));
                HashMap<String, String> map = new HashMap<>();
                if (tagConfig.length() > 0) {
                    Iterator<String> iterator = tagConfig.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        String value = tagConfig.getString(key);
                        // Pairs with an empty key or value are dropped; getString throws on a JSON
                        // null value, failing the whole parse.
                        if (!TextUtils.isEmpty(key) &&
                                !TextUtils.isEmpty(value)) {
                            map.put(key, value);
                        }
                    }
                }
                config.stringParams = map;
            } else {
                config.stringParams = null;
            }

            // optInt falls back to the current default when a key is missing or can't be read as
            // an int, so these fields never fail the parse.
            config.capacity =
                    json.optInt(StringDecoder.decode("",
                            ""), config.capacity);
            config.priority =
                    json.optInt(StringDecoder.decode("",
                            ""), config.priority);
            config.retryCount =
                    json.optInt(StringDecoder.decode("",
                            ""), config.retryCount);
            config.timeout =
                    json.optInt(StringDecoder.decode("",
                            ""), config.timeout);
            config.batchSize =
                    json.optInt(StringDecoder.decode("",
                            ""), config.batchSize);
            config.version =
                    json.optInt(StringDecoder.decode("",
                            ""), config.version);
            config.maxAge =
                    json.optInt(StringDecoder.decode("",
                            ""), config.maxAge);
            config.minInterval =
                    json.optInt(StringDecoder.decode("",
                            ""), config.minInterval);
            // optString keeps the default only when the key is missing.
            config.tail =
                    json.optString(StringDecoder.decode("",
                            ""), config.tail);
            return config;
        } catch (Throwable e) {
            // Returning null lets every caller keep its previous settings instead of ending up
            // with a half-filled config.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads from the same preferences file that handleResponse writes to, and does nothing when
     * this manager is disabled.
     */
    public void loadFromPrefs() {
        if (!enabled) {
            return;
        }
        SharedPreferences sp =
                context.getSharedPreferences(ComponentRegistry.getInstance().get(configId).getPrefsName(),
                        Context.MODE_PRIVATE);
        String json =
                sp.getString(StringDecoder.decode("", ""),
                        null);
        // An empty string, which handleResponse stores after a failed parse, is treated like a
        // missing value and leaves settings unchanged.
        if (TextUtils.isEmpty(json)) {
            Logger2.debug(StringDecoder.decode("", ""),
                    StringDecoder.decode("",
                            ""));
            return;
        }
        try {
            JSONObject obj = new JSONObject(json);
            SettingsConfig config = parseSettings(obj);
            // Unlike the exception path in handleResponse, a failure here keeps the old settings
            // rather than resetting them.
            if (config != null) {
                settings = config;
            }
            Logger2.debug(StringDecoder.decode("", ""),
                    StringDecoder.decode("",
                            "") +
                            (config == null ?
                                    StringDecoder.decode("", "") :
                                    config.toString()));

        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.debug(StringDecoder.decode("", ""),
                    StringDecoder.decode("",
                            "") +
                            e.getMessage());
        }
    }

    /**
     * Returns the shared live object rather than a copy; it is replaced whole on each successful
     * load and never null.
     */
    public SettingsConfig getSettings() {
        return settings;
    }
}
