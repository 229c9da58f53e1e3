package com.bytedance.sdk.openadsdk.component.reward.bridge;

import com.bytedance.sdk.openadsdk.core.click.PlayableTouchListener;
import com.bytedance.sdk.openadsdk.core.model.AdModel;

/**
 * A part of the reward page that takes the page's click listener and then the ad and its tag, as the page's click
 * handling (RewardClickHandler) hands them on. The part implements it; the members keep the minified names they are
 * called by (their own names are not known).
 */
public interface RewardClickTarget {

    void a(PlayableTouchListener listener);

    void a(AdModel adModel, String tag);
}
