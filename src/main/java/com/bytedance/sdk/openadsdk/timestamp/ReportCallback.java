/*
 * Receives a report's JSON data; handling it may throw JSONException.
 */
package com.bytedance.sdk.openadsdk.timestamp;

import org.json.JSONException;
import org.json.JSONObject;

public interface ReportCallback {
    void onReport(JSONObject data) throws JSONException;
}
