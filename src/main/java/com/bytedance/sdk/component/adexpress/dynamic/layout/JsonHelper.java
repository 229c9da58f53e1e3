/*
 * Reads per-component defaults from ConfigStore and combines them with JSON style objects.
 * ConfigStore.getComponentConfig supplies a config for a component name, and one nested defaults
 * object is taken from it. That object is either copied into an existing object wherever a key is
 * absent (mergeConfig), or merged into a fresh object (resolveProps through mergeAll). The other
 * helpers read single string fields from those defaults, or the nested object of an array's first
 * element.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import com.bytedance.sdk.component.adexpress.ConfigStore;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonHelper {

    /**
     * 合并配置信息
     */
    public static void mergeConfig(String nodeName, JSONObject targetConf) {
        // Nothing is merged unless ConfigStore has a config for this name and that config holds
        // the defaults object.
        JSONObject configJson = ConfigStore.getComponentConfig(nodeName);
        if (configJson == null) return;
        if (targetConf == null) {
            targetConf = new JSONObject();
        }
        JSONObject defaultInfo = configJson.optJSONObject(ic.a_2.a("", ""));

        if (defaultInfo == null) return;
        // Mutates the caller's targetConf in place, and keys it already has win over the defaults.
        copyMissing(defaultInfo, targetConf);
    }

    public static String formatString(String var){
        String format  = ic.a_2.a("", "");
        return new StringBuilder(format).append(var).toString();
    }

    public static JSONObject resolveProps(String name, JSONObject targetConf,JSONObject defaultConf){
        JSONObject config = ConfigStore.getComponentConfig(name);
        if(config == null)  return null;
        if (targetConf==null){
            targetConf = new JSONObject();
        }
        JSONObject defaultInfo = config.optJSONObject(ic.a_2.a("", ""));
        // Later arguments override earlier ones, so the target beats the config defaults, which
        // beat defaultConf. Returns null only when no config exists.
        return mergeAll(defaultConf, defaultInfo,targetConf);
    }

    private static void copyMissing(JSONObject defaultInfo, JSONObject targetConf) {
        if (targetConf == null) {
            targetConf = new JSONObject();
        }
        if (defaultInfo == null) return;
        Iterator<String> it = defaultInfo.keys();
        while (it.hasNext()) {
            String key = it.next();
            // has() is true even for a key mapped to JSONObject.NULL, so such a key is kept and
            // not filled.
            if (!targetConf.has(key)) {
                try {
                    targetConf.put(key, defaultInfo.opt(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds a new object in which later arguments overwrite earlier ones, e.g. {a:1,b:2} then
     * {b:3} gives {a:1,b:3}. Null arguments are skipped.
     */
    public static JSONObject mergeAll(JSONObject...objects){
        JSONObject targetInfo = new JSONObject();
        for (JSONObject configObject : objects) {
            if (configObject != null) {
                Iterator<String> it = configObject.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    try {
                        targetInfo.put(key, configObject.opt(key));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return targetInfo;
    }

    public static String getFieldValue(String key) {
        JSONObject defaultInfo = ConfigStore.getComponentConfig(key);
        if (defaultInfo == null) return null;
        JSONObject defaultObj = defaultInfo.optJSONObject(ic.a_2.a("", ""));
        if (defaultObj== null) return null;
        // optString gives an empty string when the field is absent. Null means the config or its
        // defaults object is missing.
        return defaultObj.optString(ic.a_2.a("", ""));
    }

    public static String getStringField(String key, String field) {
        JSONObject defaultInfo = ConfigStore.getComponentConfig(key);
        if (defaultInfo == null) return null;
        JSONObject defaultObj = defaultInfo.optJSONObject(ic.a_2.a("", ""));
        if (defaultObj== null) return null;
        return defaultObj.optString(field);
    }

    /**
     * Returns null for a null or empty array or when element 0 is not an object. Otherwise it
     * returns element 0's nested object, which may itself be null.
     */
    public static JSONObject firstObject(JSONArray targetImages){
        JSONObject imageJson = null;
        if (targetImages != null && targetImages.length() > 0) {
            JSONObject firstObject = targetImages.optJSONObject(0);
            if (firstObject == null) return null;
            imageJson = firstObject.optJSONObject(ic.a_2.a("", ""));
        }
        return imageJson;
    }

}
