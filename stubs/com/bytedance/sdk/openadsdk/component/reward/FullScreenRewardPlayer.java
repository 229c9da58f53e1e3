// Stands in for the Pangle SDK's full-screen reward video player (com.bytedance.sdk.openadsdk.component.reward), not
// in the project: the reward video player (InlineRewardPlayer) whose video is fit to the screen as its size is known.
package com.bytedance.sdk.openadsdk.component.reward;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.report.VideoProgressTracker;

public class FullScreenRewardPlayer extends InlineRewardPlayer {

    public FullScreenRewardPlayer(Activity activity, FrameLayout container, AdModel adModel, VideoProgressTracker playListener) {
        super(activity, container, adModel, playListener);
        enableLayoutAdjust();
    }
}
