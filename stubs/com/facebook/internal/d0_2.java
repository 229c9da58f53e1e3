// Stand-in for com.facebook.internal.d0, a utility class of the Facebook SDK under its minified name: turns a
// JSON object into a map of its keys to their values as text.
package com.facebook.internal;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class d0_2 {
    private d0_2() {
    }

    public static Map<String, String> i(JSONObject json) {
        Map<String, String> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, json.optString(key));
        }
        return map;
    }
}
