// Stands in for a hidden-string helper of the Pangle SDK (com.bytedance.sdk.openadsdk.core.model.NativeKeys), not in the project.
// Returns its argument as it is: no decoding.
package com.bytedance.sdk.openadsdk.core.model;

public final class NativeKeys {

    private NativeKeys() {
    }

    public static String decodeKey(String key) {
        return key;
    }
}
