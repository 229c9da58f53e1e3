package com.bytedance.sdk.component.bridge;

import org.json.JSONObject;

/**
 * Calls a page makes that want no answer.
 */
public final class JsHandler {

    private JsHandler() {
    }

    public interface Callback {

        void onCall(JSONObject params);
    }
}
