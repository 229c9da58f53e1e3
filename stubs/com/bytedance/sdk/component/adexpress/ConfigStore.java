// Stands in for the Pangle SDK's store of the dynamic-layout component configs (com.bytedance.sdk.component.adexpress), not in the project.
// The configs come with the SDK's templates from the ad network; with it absent the store is empty.
package com.bytedance.sdk.component.adexpress;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ConfigStore {

    private static final Map<String, JSONObject> configs = new ConcurrentHashMap<>();

    public static JSONObject getComponentConfig(String name) {
        return name == null ? null : configs.get(name);
    }
}
