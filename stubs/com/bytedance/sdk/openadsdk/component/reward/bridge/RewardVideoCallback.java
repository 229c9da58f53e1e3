// Stands in for the Pangle SDK's reward page video listener (com.bytedance.sdk.openadsdk.component.reward), not in
// the project: the ad network that would hear a play start is absent, so it keeps the extras of the last start only.
package com.bytedance.sdk.openadsdk.component.reward.bridge;

import java.util.Map;

public class RewardVideoCallback {

    private Map<String, Object> lastStartExtras;

    public void onPlayStart(Map<String, Object> extras) {
        lastStartExtras = extras;
    }
}
