package com.bytedance.sdk.openadsdk.component.reward.bridge;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.core.model.AdModel;

/**
 * What a reward video page shares with its helpers: the page, the ad it shows and the ad slot it was asked for, its end
 * card, its video's state and what it restores from its launch intent or saved state (RewardIntentHelper).
 */
public class RewardContext {

    public final Activity activity;
    public final AdModel adModel;
    public final String slotId;
    public final EndCardWebController videoController = new EndCardWebController();
    public final RewardVideoState videoState = new RewardVideoState();
    public String requestId;
    public String extraData;
    public boolean landscape;
    public Double rewardAmount;
    public boolean replayEnabled;
    public boolean endCardShown;

    public RewardContext(Activity activity, AdModel adModel, String slotId) {
        this.activity = activity;
        this.adModel = adModel;
        this.slotId = slotId;
    }

    public void setEndCardShown(boolean endCardShown) {
        this.endCardShown = endCardShown;
    }
}
