// Stands in for the Pangle SDK's reward page top bar (com.bytedance.sdk.openadsdk.component.reward), not in the
// project: its sound button, selected while the page is muted.
package com.bytedance.sdk.openadsdk.component.reward.bridge;

import android.view.View;

public class RewardTopBarController {

    private final View muteButton;

    public RewardTopBarController(View muteButton) {
        this.muteButton = muteButton;
    }

    public void setMute(boolean muted) {
        if (muteButton != null) {
            muteButton.setSelected(muted);
        }
    }
}
