// Stands in for one of the Pangle SDK's hidden-string helpers (com.bytedance.sdk.openadsdk.core.model.ModelKeysA), not in the
// project: it decodes nothing and returns the key as it is.
package com.bytedance.sdk.openadsdk.core.model;

public final class ModelKeysA {
    private ModelKeysA() {
    }

    public static String decode(String key) {
        return key;
    }
}
