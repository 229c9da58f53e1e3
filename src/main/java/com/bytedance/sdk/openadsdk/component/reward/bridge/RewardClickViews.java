package com.bytedance.sdk.openadsdk.component.reward.bridge;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.click.NativeClickListener;
import com.bytedance.sdk.openadsdk.core.click.PlayableTouchListener;

/**
 * The reward page's clickable views, as its click handling (RewardClickHandler) uses them: they take the page's click
 * listeners and its video, and one of them is the view a click's position is read against. The page that holds the
 * views implements it; the members keep the minified names they are called by (their own names are not known).
 */
public interface RewardClickViews {

    void a(PlayableTouchListener clickListener, PlayableTouchListener touchListener, NativeClickListener nativeListener,
           RewardVideoController video);

    View l();
}
