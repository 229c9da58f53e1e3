package com.ralnevan.insight.crash;

import com.ralnevan.insight.InsightCore;

/**
 * A crash this soon after the reporter started counts as a launch crash.
 */
public final class LaunchWindow {
    private static final long WINDOW = 5000L;

    public static boolean isInLaunchWindow(long crashTime) {
        return crashTime - InsightCore.getInitTime() <= WINDOW;
    }
}
