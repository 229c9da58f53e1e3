package com.bytedance.sdk.openadsdk.component.reward.endcard;

/**
 * How long a reward page's video may take to play before the page gives up on it and shows its ad without video
 * (in ms); a full-screen page waits longer (AbstractRewardPage.resetPlayback).
 */
public class ProgressHelper {

    private static long timeout;

    public static void setTimeout(long timeoutMillis) {
        timeout = timeoutMillis;
    }

    /** Whether a video's progress (ms) reached the limit; strictly past it when told so. */
    public static boolean isAtLimit(long progress, boolean strict) {
        return strict ? progress > timeout : progress >= timeout;
    }
}
