/*
 * Copies the four fields of an ActivityManager.MemoryInfo into a new JSONObject under keys named
 * after them; a JSONException from put is dropped and the partly filled object is returned.
 */
package com.ralnevan.insight.util2;

import android.app.ActivityManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiCallback {

    public static JSONObject toJson(ActivityManager.MemoryInfo info) {
        JSONObject json = new JSONObject();
        try {
            json.put("totalMem", info.totalMem);
            json.put("availMem", info.availMem);
            json.put("threshold", info.threshold);
            json.put("lowMemory", info.lowMemory);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
