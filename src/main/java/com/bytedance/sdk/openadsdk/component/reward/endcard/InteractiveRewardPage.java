package com.bytedance.sdk.openadsdk.component.reward.endcard;

/**
 * A reward page the user acts on (like RewardEndCardComponent): closing it goes to the page's touch handling
 * instead of stopping its video (AbstractRewardPage.handleClose).
 */
public interface InteractiveRewardPage {
}
