package com.bytedance.sdk.openadsdk.component.reward.bridge;

import com.bytedance.sdk.openadsdk.component.reward.endcard.AbstractRewardPage;
import com.bytedance.sdk.openadsdk.component.reward.view.RewardViewAdapter;

/**
 * The reward page's content and reward state: which of the video, the image-text area and the end card shows, and
 * whether the reward is ready and was given (on the views of the page's RewardViewAdapter).
 */
public class RewardBar {

    private final RewardContext rewardContext;
    private boolean rewardReady;
    private boolean rewarded;

    public RewardBar(RewardContext rewardContext) {
        this.rewardContext = rewardContext;
    }

    public void init() {
        rewardReady = false;
        rewarded = false;
    }

    public void setRewardReady(boolean rewardReady) {
        this.rewardReady = rewardReady;
    }

    public void setRewarded(boolean rewarded) {
        this.rewarded = rewarded;
        show();
    }

    /** Shows the reward state on the page's countdown. */
    public void show() {
        RewardViewAdapter views = rewardContext.rewardViewAdapter;
        if (views != null) {
            views.updateState(rewardReady || rewarded, rewarded);
        }
    }

    /** Shows the video, the image-text area or the end card, for the page that asks. */
    public void showViews(boolean showVideo, boolean showImageText, boolean showCard, AbstractRewardPage page) {
        RewardViewAdapter views = rewardContext.rewardViewAdapter;
        if (views != null) {
            views.showContent(showVideo, showImageText, showCard);
        }
    }

    public void release() {
        init();
    }
}
