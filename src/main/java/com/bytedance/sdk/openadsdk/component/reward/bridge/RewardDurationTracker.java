package com.bytedance.sdk.openadsdk.component.reward.bridge;

import android.os.SystemClock;

/**
 * How long the reward page has shown: the start of the current stretch and the total of the stretches finished.
 */
public class RewardDurationTracker {

    private long startTime;
    private long totalDuration;

    public long getStartTime() {
        return startTime;
    }

    public long getTotalDuration() {
        return totalDuration;
    }

    /** Ends the current stretch and adds it to the total; a new stretch starts at once when told to go on. */
    public void finish(boolean goOn) {
        long now = SystemClock.elapsedRealtime();
        if (startTime > 0) {
            totalDuration += now - startTime;
        }
        startTime = goOn ? now : 0;
    }

    public void reset() {
        startTime = 0;
        totalDuration = 0;
    }
}
