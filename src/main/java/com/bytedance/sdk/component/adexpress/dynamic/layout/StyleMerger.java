/*
 * Deep-merges an overlay style object onto a base one into a new object: overlay keys win, except
 * that where both sides hold a JSONObject the two are merged recursively.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lays the replacement values over a template's style tree.
 */
public class StyleMerger {

    public static JSONObject mergeJson(JSONObject base, JSONObject overlay) {
        // A null side returns the other object itself, so the result may be one of the inputs.
        if (base == null) {
            return overlay;
        }
        if (overlay == null) {
            return base;
        }
        JSONObject merged = new JSONObject();
        try {
            Iterator<String> keys = base.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                merged.put(key, base.opt(key));
            }
            keys = overlay.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = overlay.opt(key);
                Object old = merged.opt(key);
                // Example: base {"a":{"x":1,"y":2}} and overlay {"a":{"y":3},"b":4} give
                // {"a":{"x":1,"y":3},"b":4}; arrays are replaced whole.
                if (old instanceof JSONObject && value instanceof JSONObject) {
                    value = mergeJson((JSONObject) old, (JSONObject) value);
                }
                merged.put(key, value);
            }
        } catch (JSONException e) {
            // The partly filled object is still returned after a JSONException.
            e.printStackTrace();
        }
        return merged;
    }
}
