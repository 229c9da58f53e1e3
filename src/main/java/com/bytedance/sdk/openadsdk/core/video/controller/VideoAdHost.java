package com.bytedance.sdk.openadsdk.core.video.controller;

/**
 * The screen showing a video ad, told when a click action of its ad was performed.
 */
public interface VideoAdHost {

    void onActionPerformed();
}
