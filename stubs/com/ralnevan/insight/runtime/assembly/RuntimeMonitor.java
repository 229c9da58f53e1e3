// Stand-in for the crash reporter's assembly package (not in the first commit): follows the app's activities to
// tell foreground from background.
package com.ralnevan.insight.runtime.assembly;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import com.ralnevan.insight.InsightCore;

public final class RuntimeMonitor implements Application.ActivityLifecycleCallbacks {
    private static volatile RuntimeMonitor instance;

    private int activityCount;
    private int startedCount;
    private long lastChangeTime = -1;
    private long backgroundSince = SystemClock.uptimeMillis();
    private String lastActivity = "";
    private String lastEvent = "";

    public static RuntimeMonitor getInstance() {
        if (instance == null) {
            synchronized (RuntimeMonitor.class) {
                if (instance == null) {
                    instance = new RuntimeMonitor();
                    Context context = InsightCore.getContext();
                    if (context instanceof Application) {
                        ((Application) context).registerActivityLifecycleCallbacks(instance);
                    }
                }
            }
        }
        return instance;
    }

    public synchronized boolean isForeground() {
        return startedCount > 0;
    }

    /** How long the app has been in the background, 0 while in the foreground. */
    public synchronized long getBackgroundDuration() {
        return startedCount > 0 ? 0L : SystemClock.uptimeMillis() - backgroundSince;
    }

    public synchronized int getActivityCount() {
        return activityCount;
    }

    public synchronized long getLastChangeTime() {
        return lastChangeTime;
    }

    public synchronized String getLifecycleInfo() {
        return lastActivity + " " + lastEvent + " activities=" + activityCount + " started=" + startedCount;
    }

    private void changed(Activity activity, String event) {
        lastActivity = activity.getClass().getName();
        lastEvent = event;
        lastChangeTime = System.currentTimeMillis();
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityCount++;
        changed(activity, "created");
    }

    @Override
    public synchronized void onActivityStarted(Activity activity) {
        startedCount++;
        changed(activity, "started");
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        changed(activity, "resumed");
    }

    @Override
    public synchronized void onActivityPaused(Activity activity) {
        changed(activity, "paused");
    }

    @Override
    public synchronized void onActivityStopped(Activity activity) {
        startedCount--;
        if (startedCount <= 0) {
            startedCount = 0;
            backgroundSince = SystemClock.uptimeMillis();
        }
        changed(activity, "stopped");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        activityCount--;
        changed(activity, "destroyed");
    }
}
