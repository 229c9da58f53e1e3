/*
 * Parses a JSON configuration string once, inside the constructor, into public fields that callers
 * read afterwards: an id, a list of names, a name-to-RemoteConfig map, a keyword list, a string
 * list and an option flag. Parsing stops early, with loaded left false, unless one integer field
 * equals 1. Two sections are read only when their flag in ShaderRepository.instance.flags is true.
 * A JSONException is logged and reported instead of thrown, so the object can end up partly filled
 * while loaded is already true.
 */
package app.core2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ads.webview.AppGlobals;

public final class AdConfig2 {
    public String configId;
    /**
     * Names of array entries whose type text matched the first label, in array order, duplicates
     * kept.
     */
    public final ArrayList placements = new ArrayList();
    /**
     * Name to RemoteConfig; a repeated name replaces the earlier value.
     */
    public final HashMap entries = new HashMap();
    public final ArrayList keywords = new ArrayList();
    /**
     * Filled only when CONFIG_LIST_ENABLED is set.
     */
    public final ArrayList valid = new ArrayList();
    public String rawJson;
    /**
     * Set true as soon as the integer check passes, even if a later JSONException stops parsing.
     */
    public boolean loaded = false;
    public boolean optionEnabled = false;
    public long timestamp;
    public JSONObject config;

    public AdConfig2(String rawJson, long timestamp) {
        this.rawJson = rawJson;
        this.timestamp = timestamp;
        // Null or empty input leaves config null and every collection empty, with nothing logged.
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                this.config = new JSONObject(rawJson);
                // The default of -1 means a missing or non-integer field fails the check just like
                // any value other than 1.
                if (this.config.optInt(StringTable.MessageBuilder.decode("", ""), -1) != 1) {
                    this.loaded = false;
                    Logger2.warnChunked(StringTable.MessageBuilder.decode("", ""));
                    return;
                }
                this.loaded = true;
                this.configId = this.config.optString(StringTable.MessageBuilder.decode("", ""));
                JSONArray optJSONArray = this.config.optJSONArray(StringTable.MessageBuilder.decode("", ""));
                if (optJSONArray != null) {
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        // getJSONObject throws if an element is not an object, which aborts all
                        // later parsing, keywords and flagged sections included.
                        JSONObject jSONObject2 = optJSONArray.getJSONObject(i);
                        String optString = jSONObject2.optString(StringTable.MessageBuilder.decode("", ""));
                        String optString2 = jSONObject2.optString(StringTable.MessageBuilder.decode("", ""));
                        // Entries lacking either string are skipped silently.
                        if (!TextUtils.isEmpty(optString) && !TextUtils.isEmpty(optString2)) {
                            if (StringTable.MessageBuilder.decode("", "").equalsIgnoreCase(optString)) {
                                this.placements.add(optString2);
                            } else if (StringTable.MessageBuilder.decode("", "").equalsIgnoreCase(optString) || StringTable.MessageBuilder.decode("", "").equals(optString)) {
                                JSONObject optJSONObject = jSONObject2.optJSONObject(StringTable.MessageBuilder.decode("", ""));
                                if (optJSONObject != null) {
                                    // An entry without the nested object is not stored.
                                    this.entries.put(optString2, new RemoteConfig(optJSONObject));
                                }
                            }
                        }
                    }
                }
                JSONArray optJSONArray2 = this.config.optJSONArray(StringTable.MessageBuilder.decode("", ""));
                if (optJSONArray2 != null) {
                    for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                        this.keywords.add(optJSONArray2.optString(i2));
                    }
                }
                // The flag is unboxed, so the flags map must hold an entry for this key.
                if (((Boolean) ShaderRepository.instance.flags.get(ConstantTable.CONFIG_LIST_ENABLED)).booleanValue()) {
                    JSONObject optJSONObject2 = this.config.optJSONObject(StringTable.MessageBuilder.decode("", ""));
                    if (optJSONObject2 != null) {
                        JSONArray optJSONArray3 = optJSONObject2.optJSONArray(StringTable.MessageBuilder.decode("", ""));
                        if (optJSONArray3 != null) {
                            for (int i3 = 0; i3 < optJSONArray3.length(); i3++) {
                                // toString keeps numbers and nested values as their JSON text.
                                this.valid.add(optJSONArray3.get(i3).toString());
                            }
                        }
                    }
                }
                if (((Boolean) ShaderRepository.instance.flags.get(ConstantTable.CONFIG_OPTION_ENABLED)).booleanValue()) {
                    JSONObject optJSONObject3 = this.config.optJSONObject(StringTable.MessageBuilder.decode("", ""));
                    if (optJSONObject3 != null) {
                        // Stays false unless the nested object exists and its boolean is true.
                        this.optionEnabled = optJSONObject3.optBoolean(StringTable.MessageBuilder.decode("", ""), false);
                    }
                }
            } catch (JSONException e) {
                // Fields filled before the error keep their values.
                Logger2.warnWithThrowable(StringTable.MessageBuilder.decode("", ""), e);
                AppGlobals.AdServices.instance.errorReporter.report(e, StringTable.MessageBuilder.decode("", ""));
            }
        }
    }
}
