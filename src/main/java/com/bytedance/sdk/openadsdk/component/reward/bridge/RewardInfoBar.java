package com.bytedance.sdk.openadsdk.component.reward.bridge;

import android.view.View;

/**
 * The bar a reward page without video shows its ad's information in.
 */
public class RewardInfoBar {

    private final View view;

    public RewardInfoBar(View view) {
        this.view = view;
    }

    public void show() {
        view.setVisibility(View.VISIBLE);
    }
}
