package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.core.model.AdModel;

import org.json.JSONObject;

/** Reads an ad model back from its JSON (as it travels in an Intent or is kept). */
public final class AdModelParser {

    private AdModelParser() {
    }

    /** The model the JSON describes; null for no JSON. */
    public static AdModel parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        AdModel model = new AdModel();
        model.parseJson(json);
        return model;
    }
}
