package com.bytedance.sdk.openadsdk.component.reward.bridge;

/**
 * What the reward page adds to its play and pause stats event (RewardClickHandler.reportAdEvent): two values, o() and
 * p(). The part of the page that holds them implements it; the members keep the minified names they are called by.
 */
public interface RewardStatsInfo {

    String o();

    String p();
}
