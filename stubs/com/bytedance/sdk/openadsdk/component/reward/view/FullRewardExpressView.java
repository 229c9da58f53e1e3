// Stands in for the Pangle SDK's full-screen express ad view (com.bytedance.sdk.openadsdk.component.reward.view), an
// ad web view not in the project: only the template mode a page starts in, which RewardBarController compares with.
package com.bytedance.sdk.openadsdk.component.reward.view;

public class FullRewardExpressView {

    /** The template mode a page keeps when the express view sets none (the mode field's default). */
    public static final int DEFAULT_TEMPLATE_MODE = 0;
}
