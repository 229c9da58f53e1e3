// Stands in for the Pangle SDK's reward page button controller (com.bytedance.sdk.openadsdk.component.reward.bridge),
// not in the project: the page's call-to-action button and the bar it sits in, as the page sets them, and the top
// bar's countdown, sound, dislike, skip and close buttons, shown as the page's state allows (on the views of the
// page's RewardViewAdapter).
package com.bytedance.sdk.openadsdk.component.reward.bridge;

import android.view.View;

import com.bytedance.sdk.openadsdk.component.reward.view.RewardViewAdapter;

public class RewardButtonController {

    private final RewardContext rewardContext;
    private final View button;
    private boolean barShown;
    private boolean customStyle;
    private boolean autoReward;
    private boolean playableMode;
    private boolean soundEnabled = true;
    private boolean dislikeEnabled = true;
    private boolean skipEnabled;
    private boolean closeShown;
    private boolean countdownFinished;

    public RewardButtonController(RewardContext rewardContext, View button) {
        this.rewardContext = rewardContext;
        this.button = button;
    }

    /** Whether the bar with the button shows once the video ends. */
    public void setBarShown(boolean barShown) {
        this.barShown = barShown;
    }

    public void setButtonEnabled(boolean enabled) {
        if (button != null) {
            button.setEnabled(enabled);
        }
    }

    /** Whether the ad's own (template) page draws the button, so the page's style is not applied. */
    public void setCustomStyle(boolean customStyle) {
        this.customStyle = customStyle;
    }

    /** Shows the page's own button, unless the ad draws its own. */
    public void applyButtonStyle() {
        if (button != null && !customStyle) {
            button.setVisibility(barShown ? View.VISIBLE : View.GONE);
        }
    }

    /** Whether the reward is given without the user acting on the button. */
    public void setAutoReward(boolean autoReward) {
        this.autoReward = autoReward;
    }

    public void init() {
        skipEnabled = false;
        closeShown = false;
        countdownFinished = false;
        refresh();
    }

    /** A playable has its own sound: the page's sound button is left out while it shows. */
    public void setPlayableMode(boolean playableMode) {
        this.playableMode = playableMode;
        refresh();
    }

    public void setSoundEnabled(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
        refresh();
    }

    public void setDislikeEnabled(boolean dislikeEnabled) {
        this.dislikeEnabled = dislikeEnabled;
        refresh();
    }

    public void setSkipEnabled(boolean skipEnabled) {
        this.skipEnabled = skipEnabled;
        refresh();
    }

    public void enableSkip() {
        setSkipEnabled(true);
    }

    public void showCloseButton() {
        closeShown = true;
        refresh();
    }

    public void setCountdownVisible(boolean visible) {
        RewardViewAdapter views = rewardContext.rewardViewAdapter;
        if (views != null) {
            views.setCountdownVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** The countdown's seconds, and the tip beside them when there is one. */
    public void setCountdownText(String seconds, String tip) {
        RewardViewAdapter views = rewardContext.rewardViewAdapter;
        if (views != null) {
            views.setCountdownText(tip == null ? seconds : seconds + " " + tip);
        }
    }

    /** The countdown reached its end: the page may be closed. */
    public void setCountdownFinished(boolean countdownFinished) {
        this.countdownFinished = countdownFinished;
        refresh();
    }

    /** Shows each top bar button as the page's state allows. */
    public void refresh() {
        RewardViewAdapter views = rewardContext.rewardViewAdapter;
        if (views == null) {
            return;
        }
        views.setMuteVisibility(soundEnabled && !playableMode ? View.VISIBLE : View.GONE);
        views.setDislikeVisibility(dislikeEnabled ? View.VISIBLE : View.GONE);
        views.setSkipVisibility(skipEnabled ? View.VISIBLE : View.GONE);
        views.setCloseVisibility(closeShown || countdownFinished ? View.VISIBLE : View.GONE);
    }
}
