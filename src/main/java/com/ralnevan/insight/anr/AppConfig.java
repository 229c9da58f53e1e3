package com.ralnevan.insight.anr;

import android.os.SystemClock;

/**
 * Listens to the main looper's message log; dispatchTime is when the current message started or ended.
 */
public abstract class AppConfig {
    public long dispatchTime = -1L;

    public abstract boolean isValid();

    public void dispatchStart(String log) {
        dispatchTime = SystemClock.uptimeMillis();
    }

    public void dispatchEnd(String log) {
        dispatchTime = SystemClock.uptimeMillis();
    }
}
