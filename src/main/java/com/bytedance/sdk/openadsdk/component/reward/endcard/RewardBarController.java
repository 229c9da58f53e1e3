/*
 * Works out the reward page's top bar, bottom bar and button state from a shared RewardContext,
 * whose fields the constructor copies. updateBottomBar is the main entry point: it reads the
 * closed flag, custom end card, playable and special-ad checks to set button style and bar
 * visibility. It also decides whether to show the end card, picks a title and schedules the
 * delayed reward message. bindPlayer must run before scheduleRewardTask, because the handler is
 * only set there.
 */
package com.bytedance.sdk.openadsdk.component.reward.endcard;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.component.utils.ResourceUtils;
import com.bytedance.sdk.component.utils.MessageHandler;
import com.bytedance.sdk.openadsdk.component.reward.bridge.PlayableController;
import com.bytedance.sdk.openadsdk.component.reward.bridge.PlayableEndCardHolder;
import com.bytedance.sdk.openadsdk.component.reward.bridge.RewardButtonController;
import com.bytedance.sdk.openadsdk.component.reward.bridge.RewardContext;
import com.bytedance.sdk.openadsdk.component.reward.bridge.RewardVideoController;
import com.bytedance.sdk.openadsdk.component.reward.view.FullRewardExpressView;
import com.bytedance.sdk.openadsdk.component.reward.view.RewardViewAdapter;
import com.bytedance.sdk.openadsdk.core.model.AdModelUtils;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.model.AdUtils;
import com.bytedance.sdk.openadsdk.core.video.controller.VideoAdHost;

import text.StringDecoder;

/**
 * Controls the bottom bar and button state of the reward page.
 */
public class RewardBarController {

    public RewardContext rewardController;
    public AdModel adInfo;
    public int width;
    public int height;
    public final RewardVideoController rewardState;
    public final RewardViewAdapter rewardView;
    public String title;
    public final PlayableEndCardHolder rewardBarView;
    public final RewardButtonController buttonController;
    public VideoAdHost videoPlayer;
    public MessageHandler handler;

    public RewardBarController(RewardContext rewardController) {
        this.rewardController = rewardController;
        this.adInfo = rewardController.adModel;
        this.width = rewardController.width;
        this.height = rewardController.height;
        this.rewardState = rewardController.rewardVideo;
        this.rewardView = rewardController.rewardViewAdapter;
        this.title = rewardState.getPlayUrl();
        this.rewardBarView = rewardController.endCardHolder;
        this.buttonController = rewardController.buttonController;
    }

    /**
     * True for template ads or for ad types 15, 5 and 50.
     */
    public boolean isSpecialAd() {
        if (!(rewardController.adModel.isTemplateAd() || rewardController.adModel.getAdType() == 15 || rewardController.adModel.getAdType() == 5 ||rewardController.adModel.getAdType() == 50)) {
            return false;
        }
        return true;
    }

    public void updateBottomBar(boolean hasVideoFinished) {
        // Once the page is closed, bar state is frozen.
        if (rewardController.closed.get()) {
            return;
        }
        AdModel adInfo = this.adInfo;
        // A custom end card hides both bars and enables the button whether or not the video has
        // finished.
        if (adInfo != null && adInfo.isCustomEndCard()) {
            buttonController.setBarShown(false);
            buttonController.setButtonEnabled(true);
            rewardController.rewardViewAdapter.setTopBarVisibility(View.GONE);
            rewardController.rewardViewAdapter.setBottomBarVisibility(View.GONE);
            return;
        }

        // Before the video finishes, the button is disabled and hidden, with its custom style
        // cleared.
        if (!hasVideoFinished) {
            buttonController.setBarShown(false);
            buttonController.setButtonEnabled(false);
            buttonController.setCustomStyle(false);
            rewardController.rewardViewAdapter.setButtonBarVisibility(View.GONE);
        } else {
            buttonController.setButtonEnabled(rewardController.adModel.isButtonEnabled());
            if (AdUtils.isPlayable(rewardController.adModel) || isSpecialAd()) {
                buttonController.setBarShown(true);
            }

            // The standard style is used only for non-special ads, and in RewardEndCardComponent
            // only while no playable is active; otherwise the custom style is chosen.
            if (!isSpecialAd() && (!(this instanceof RewardEndCardComponent) || !rewardController.activity.isPlayableActive())) {
                buttonController.applyButtonStyle();
                rewardController.rewardViewAdapter.setButtonBarVisibility(View.VISIBLE);
            } else {
                buttonController.setCustomStyle(true);
            }
        }


        if (hasVideoFinished) {
            // && binds tighter than ||, so the bars show when showBars is set, or when the
            // template mode is the default and the ad is special.
            if (rewardController.showBars || rewardController.templateMode == FullRewardExpressView.DEFAULT_TEMPLATE_MODE && isSpecialAd()) {
                rewardController.rewardViewAdapter.setTopBarVisibility(View.VISIBLE);
                rewardController.rewardViewAdapter.setBottomBarVisibility(View.VISIBLE);
            } else {
                rewardController.rewardViewAdapter.setTopBarVisibility(View.GONE);
                rewardController.rewardViewAdapter.setBottomBarVisibility(View.GONE);
            }
        } else {
            // INVISIBLE keeps the top bar's layout space during playback, while GONE removes the
            // bottom bar's space.
            rewardController.rewardViewAdapter.setTopBarVisibility(View.INVISIBLE);
            rewardController.rewardViewAdapter.setBottomBarVisibility(View.GONE);
        }
    }

    public boolean shouldShowEndCard() {
        // For a rendered express ad, the end card view is redrawn in place and false is returned.
        if (AdModelUtils.isExpress(rewardController.adModel) && rewardController.expressRendered.get()) {
            // Toggling the visibility forces the view to lay out again.
            View cardView = rewardController.rewardViewAdapter.getEndCardView();
            cardView.setVisibility(View.INVISIBLE);
            cardView.setVisibility(View.VISIBLE);
            return false;
        }
        // Otherwise the end card shows only when the page is neither closed nor skipped and the ad
        // is not playable.
        return !rewardController.closed.get()
                && !rewardController.skipped.get()
                && !AdUtils.isPlayable(rewardController.adModel);
    }

    public String getTitle() {
        // The first resource string is the default; a non-empty ad title replaces it, and an empty
        // title with an interaction type other than 4 switches to the second resource string.
        String titleText = ResourceUtils.getString(rewardController.activity, StringDecoder.decode("", ""));
        if (TextUtils.isEmpty(rewardController.adModel.getTitle())) {
            if (rewardController.adModel.getInteractionType() != 4)
                titleText = ResourceUtils.getString(rewardController.activity, StringDecoder.decode("", ""));
        } else {
            titleText = rewardController.adModel.getTitle();
        }
        return titleText;
    }

    public void scheduleRewardTask() {
        // Only reward-enabled playable ads with delayed reward get message 2, sent 10000 ms (10 s)
        // later through the handler from bindPlayer.
        if (rewardController.rewardEnabled && AdUtils.isPlayable(rewardController.adModel)) {
            if (AdUtils.isDelayedReward(rewardController.adModel)) {
                handler.sendMessageDelayed(PlayableController.obtainMessage(2), 10000L);
            }
        }
    }

    public void updateRewardState() {
        // Auto reward is turned on only when no listeners are registered and is never turned off
        // here; the current value is pushed to the button controller on every call.
        if (AdUtils.isAutoReward(rewardController.adModel) && rewardController.listenerManager.getCount() == 0) {
            rewardController.autoReward = true;
        }
        rewardController.buttonController.setAutoReward(rewardController.autoReward);
    }

    public void bindPlayer(VideoAdHost player, MessageHandler handler) {
        videoPlayer = player;
        this.handler = handler;
    }
}
