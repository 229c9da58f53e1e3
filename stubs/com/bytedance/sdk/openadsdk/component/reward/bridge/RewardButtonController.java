// Stands in for the Pangle SDK's reward page button controller (com.bytedance.sdk.openadsdk.component.reward.bridge),
// not in the project: the page's call-to-action button and the bar it sits in, as the page sets them.
package com.bytedance.sdk.openadsdk.component.reward.bridge;

import android.view.View;

public class RewardButtonController {

    private final View button;
    private boolean barShown;
    private boolean customStyle;
    private boolean autoReward;

    public RewardButtonController(View button) {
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
}
