/*
 * Adds a time value to report JSON; doing so may throw JSONException.
 */
package com.bytedance.sdk.openadsdk.timestamp;

import org.json.JSONException;
import org.json.JSONObject;

public interface ReportHandler {
    void addTimestamp(JSONObject data, long time) throws JSONException;
}
