// Stands in for a hidden-string helper of the Pangle SDK (com.bytedance.sdk.openadsdk.component.reward.RewardKeys), not in the project.
// Returns its argument as it is: no decoding.
package com.bytedance.sdk.openadsdk.component.reward;

public final class RewardKeys {

    private RewardKeys() {
    }

    public static String decodeKey(String key) {
        return key;
    }
}
