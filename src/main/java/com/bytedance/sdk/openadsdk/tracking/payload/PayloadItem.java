/*
 * Contract for a payload that writes its own fields into a report's JSON object.
 */
package com.bytedance.sdk.openadsdk.tracking.payload;

import org.json.JSONObject;

public interface PayloadItem {
    void writeTo(JSONObject container);
}
