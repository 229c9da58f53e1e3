/*
 * Loads ad configuration from the settings store into fields and a two-level map. applyConfig
 * reads the stored JSON and keeps an experiment object only when the tracking flag is on. It also
 * keeps a default object and files each array entry under its type and identifier in listeners.
 * Calls are serialized by the object's monitor.
 */
package app.core2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONObject;

import ads.webview.AppGlobals;
import app.remote2.AdSdk;
import text.MessageBuilder;
import app.util.SettingsStore;

public final class ConfigLoader2 {

    public final Executor executor;
    /**
     * Maps a type string to a ConcurrentHashMap of identifier to configuration JSONObject; inner
     * maps are created on first use and never removed here.
     */
    public final ConcurrentHashMap listeners;
    public boolean configLoaded;
    public JSONObject experimentConfig;
    public JSONObject defaultConfig;

    public ConfigLoader2(Executor executor) {
        this.listeners = new ConcurrentHashMap();
        this.executor = executor;
    }

    public final synchronized void applyConfig() {
        // Set before any check, so the flag is true even when no config or JSON is stored.
        this.configLoaded = true;
        AdConfig2 adConfig = ((SettingsStore)AppGlobals.AdServices.settingsProvider.get()).getConfig();
        if(adConfig == null) {
            return;
        }
        JSONObject json = adConfig.config;
        if(json == null) {
            return;
        }
        this.experimentConfig = ((Boolean)AdSdk.instance.settings.get(ConstantTable.TRACKING_FLAG)) ? json.optJSONObject(MessageBuilder.build("", "")) : null;
        this.defaultConfig = json.optJSONObject(MessageBuilder.build("", ""));
        JSONArray jsonArray = json.optJSONArray(MessageBuilder.build("", ""));
        if(jsonArray == null) {
            return;
        }
        for(int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            if(jsonObject == null) {
                continue;
            }
            String identifier = jsonObject.optString(MessageBuilder.build("", ""));
            String types = jsonObject.optString(MessageBuilder.build("", ""));
            JSONObject configuration = jsonObject.optJSONObject(MessageBuilder.build("", ""));
            if(identifier == null || configuration == null || types == null) {
                continue;
            }
            Map entries;
            if(this.listeners.containsKey(types)) {
                entries = (Map)this.listeners.get(types);
            } else {
                entries = new ConcurrentHashMap();
                this.listeners.put(types, entries);
            }
            // A repeated identifier under the same type replaces the earlier configuration: of two
            // entries sharing one identifier, the later wins.
            entries.put(identifier, configuration);
        }
    }
}
