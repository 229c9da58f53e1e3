package com.bytedance.sdk.openadsdk.component.reward.bridge;

/**
 * What the reward page's reports say of how it showed: in landscape (full screen) or not.
 */
public class RewardStatsReporter {

    private boolean landscape;

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }
}
