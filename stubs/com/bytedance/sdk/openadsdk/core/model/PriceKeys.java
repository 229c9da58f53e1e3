// Stands in for a hidden-string helper of the Pangle SDK (com.bytedance.sdk.openadsdk.core.model.PriceKeys), not in the project.
// Returns its argument as it is: no decoding.
package com.bytedance.sdk.openadsdk.core.model;

public final class PriceKeys {

    private PriceKeys() {
    }

    public static String decodeKey(String key) {
        return key;
    }
}
