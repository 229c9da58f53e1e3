package com.bytedance.sdk.openadsdk.core.video.controller;

import android.os.Bundle;

/**
 * The screen showing a video ad, told when a click action of its ad was performed; restores its video from the saved
 * state when the page is made again.
 */
public interface VideoAdHost {

    void onActionPerformed();

    void restoreState(Bundle savedInstanceState);

    /** The page's video went on from where it was paused. */
    void onVideoResumed(long position, boolean fromPause);
}
