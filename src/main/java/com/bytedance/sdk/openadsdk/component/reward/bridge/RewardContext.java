package com.bytedance.sdk.openadsdk.component.reward.bridge;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.core.model.AdModel;

/**
 * What a reward video page shares with its helpers: the page, the ad it shows and the ad slot it was asked for.
 */
public class RewardContext {

    public final Activity activity;
    public final AdModel adModel;
    public final String slotId;

    public RewardContext(Activity activity, AdModel adModel, String slotId) {
        this.activity = activity;
        this.adModel = adModel;
        this.slotId = slotId;
    }
}
