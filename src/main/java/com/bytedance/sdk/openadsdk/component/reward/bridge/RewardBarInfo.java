package com.bytedance.sdk.openadsdk.component.reward.bridge;

/**
 * The reward page's bar, as its show reports read it: the value (i()) a show report and the view tracker carry when
 * the page shows the bar. The bar implements it; the member keeps the minified name it is called by.
 */
public interface RewardBarInfo {

    int i();
}
