// Stands in for a hidden-string helper of the Pangle SDK (com.bytedance.sdk.component.adexpress.common.keys.ExpressKeys), not in the project.
// Returns its argument as it is: no decoding.
package com.bytedance.sdk.component.adexpress.common.keys;

public final class ExpressKeys {

    private ExpressKeys() {
    }

    public static String decodeKey(String key) {
        return key;
    }
}
