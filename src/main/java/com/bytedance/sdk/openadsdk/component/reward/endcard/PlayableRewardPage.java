/*
 * Reward page for playable and end-card ads that replaces several base results with fixed ones: no
 * layout or player binding, an empty web URL, a progress limit of 16, and a video that always
 * counts as complete. Its end card and close rules depend on whether the model is playable-only or
 * end-card-only.
 */
package com.bytedance.sdk.openadsdk.component.reward.endcard;

import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.component.reward.bridge.PlayableController;
import com.bytedance.sdk.openadsdk.component.reward.bridge.RewardContext;
import com.bytedance.sdk.openadsdk.core.model.AdModelUtils;
import com.bytedance.sdk.openadsdk.core.model.AdModel;

public class PlayableRewardPage extends AbstractRewardPage {
    public PlayableRewardPage(RewardContext context) {
        super(context);
    }

    @Override
    public void bindLayout(FrameLayout adContainer) { }

    @Override
    public void bindPlayerState() { }

    @Override
    public String getWebUrl() { return ""; }

    /**
     * Returns 16 as is, without the dp conversion the base applies.
     */
    @Override
    public int getProgressLimit() { return 16; }

    /**
     * Disabled for playable-only models; otherwise disabled unless the model is end-card-only.
     */
    @Override
    public boolean isInteractionDisabled() {
        if (AdModelUtils.isPlayableOnly(rewardController.adModel)) {
            return true;
        }
        return !AdModelUtils.isEndCardOnly(rewardController.adModel);
    }

    /**
     * A playable-only model that loaded starts interaction and marks skipped; if loading did not
     * succeed it marks the end card shown and shows video and card views instead.
     */
    @Override
    public void onEndCardShow() {
        if (AdModelUtils.isPlayableOnly(rewardController.adModel)
                && rewardController.rewardViewAdapter != null
                && rewardController.playableController != null) {
            if (PlayableController.isLoadSucceeded(rewardController.playableController)) {
                rewardController.rewardViewAdapter.startInteraction();
                rewardController.skipped.set(true);
            } else {
                rewardController.playableController.endCardShown.set(true);
                updateVideoState(true, false, true);
            }
        }
        if (AdModelUtils.isEndCardOnly(rewardController.adModel)) {
            updateVideoState(true, false, true);
        }
    }

    @Override
    public String getEndCardUrl() {
        String url = StringTable.StringDecoder.decode("", "");
        if (AdModelUtils.isPlayableOnly(adInfo)) {
            url = StringTable.StringDecoder.decode("", "");
        } else if (AdModelUtils.isEndCardOnly(adInfo)) {
            url = StringTable.StringDecoder.decode("", "");
        }
        return url;
    }

    /**
     * True for playable-only or end-card-only models.
     */
    public static boolean getTitleText(AdModel adModel) {
        return AdModelUtils.isPlayableOnly(adModel)
                || AdModelUtils.isEndCardOnly(adModel);
    }

    /**
     * Always true, so onVideoStop never reports a stop here.
     */
    @Override
    public boolean isVideoComplete() {
        return true;
    }
}
