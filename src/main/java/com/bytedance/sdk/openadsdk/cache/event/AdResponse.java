package com.bytedance.sdk.openadsdk.cache.event;

import org.json.JSONObject;

/** An SDK event ready to be logged: its body as JSON. */
public interface AdResponse {

    JSONObject toJson();
}
