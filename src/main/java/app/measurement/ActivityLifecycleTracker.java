/*
 * Turns each activity lifecycle callback into work on the measurement manager reached through
 * owner.manager, most of it posted to that manager's task executor. On creation it reads the
 * launching intent's data URI. For a hierarchical URI it posts a DeepLinkTask with a source label
 * chosen from an intent extra, and saved screen state is restored on every path. Resume and pause
 * change the shared ScreenTracker's flags under its lock, then post timing tasks stamped with
 * SystemClock.elapsedRealtime(). Which tasks are posted depends on whether collection is enabled.
 * Save-instance-state and destroy keep the tracker's per-activity screen map and its current
 * activity in step with each activity's life.
 */
package app.measurement;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.Objects;

import app.remote2.SdkServices;
import app.text.StringDecoder;

/**
 * Android added Application.ActivityLifecycleCallbacks in API level 14, which is why the class
 * targets that level.
 */
@TargetApi(14)
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Every callback reaches the logger, executor, screen tracker and timers through this sink's
     * manager.
     */
    public final EventSink owner;

    public ActivityLifecycleTracker(EventSink eventManager) {
        this.owner = eventManager;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        // A RuntimeException thrown while reading the intent is logged rather than rethrown, so a
        // malformed launch intent cannot break activity creation.
        try {
            this.owner.manager.getLogger().verboseLogger.log(StringDecoder.decode("", ""));
            Intent intent = activity.getIntent();
            if (intent != null) {
                Uri uri = intent.getData();
                // Only hierarchical URIs go on, because android.net.Uri.getQueryParameter throws
                // on opaque URIs such as mailto: ones. The early return still runs the finally
                // block.
                if (uri == null || !uri.isHierarchical()) {
                    return;
                }

                boolean isAppLink = false;
                String referrerScheme;
                this.owner.manager.getUtils();
                referrerScheme = intent.getStringExtra(StringDecoder.decode("", ""));
                // If the extra matches any of three decoded values, the launch is treated as an
                // app link. The flag then picks one of two decoded labels.
                if (StringDecoder.decode("", "").equals(referrerScheme) || StringDecoder.decode("", "").equals(referrerScheme) || StringDecoder.decode("", "").equals(referrerScheme)) {
                    isAppLink = true;
                }

                referrerScheme = isAppLink ? StringDecoder.decode("", "") : StringDecoder.decode("", "");
                // The flag is true only on a fresh creation and false when the activity is rebuilt
                // from saved state. The query parameter read here travels with it.
                this.owner.manager.getTaskExecutor().post(new DeepLinkTask(this, savedInstanceState == null, uri, referrerScheme, uri.getQueryParameter(StringDecoder.decode("", ""))));
            }
        } catch (RuntimeException runtimeException) {
            this.owner.manager.getLogger().errorLogger.log(StringDecoder.decode("", ""), runtimeException);
        } finally {
            // Because this is in finally, screen state is restored whether the intent was missing,
            // the URI was skipped, or an exception was caught.
            this.owner.manager.getMetricsManager().restoreScreenState(activity, savedInstanceState);
        }

    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        MainThreadDispatcher mainThreadDispatcher = this.owner.manager.getScheduler2();
        Objects.requireNonNull(mainThreadDispatcher.manager.clock);
        // The clock check only asserts that a clock exists. The timestamp comes from
        // elapsedRealtime, which is monotonic and counts deep sleep, so changes to the wall clock
        // do not skew durations.
        long resumedAt = SystemClock.elapsedRealtime();
        mainThreadDispatcher.manager.getTaskExecutor().post(new ServiceTask(mainThreadDispatcher, resumedAt, 1));
        ScreenTracker screenTracker = this.owner.manager.getMetricsManager();
        // Resuming marks the screen as changed. Only a different activity replaces currentActivity
        // and clears trackingEnabled.
        synchronized (screenTracker.lock) {
            screenTracker.screenChanged = true;
            if (activity != screenTracker.currentActivity) {
                // Java monitors are reentrant, so taking the same lock again inside the outer
                // block does not deadlock.
                synchronized (screenTracker.lock) {
                    screenTracker.currentActivity = activity;
                    screenTracker.trackingEnabled = false;
                }

                // With collection enabled, a newly resumed activity drops any override screen
                // before the dispatch task is posted.
                if (screenTracker.manager.measurementHelper.isCollectionEnabled()) {
                    screenTracker.overrideScreen = null;
                    screenTracker.manager.getTaskExecutor().post(new app.util.DispatchRunnable(screenTracker, 5));
                }
            }
        }

        // With collection disabled, the override screen becomes current. Otherwise the activity's
        // own screen is set, and a DelayedTask receives the resume time.
        if (!screenTracker.manager.measurementHelper.isCollectionEnabled()) {
            screenTracker.currentScreen = screenTracker.overrideScreen;
            screenTracker.manager.getTaskExecutor().post(new app.remote2.TaskRunnable(screenTracker, 3));
        } else {
            screenTracker.setCurrentScreen(activity, screenTracker.getScreenForActivity(activity), false);
            EventTimer eventTimer = screenTracker.manager.getDispatcher();
            Objects.requireNonNull(eventTimer.manager.clock);
            long now = SystemClock.elapsedRealtime();
            eventTimer.manager.getTaskExecutor().post(new DelayedTask(eventTimer, now));
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // Pause reverses the flags that resume set: screenChanged goes false and trackingEnabled
        // goes true.
        ScreenTracker screenTracker = this.owner.manager.getMetricsManager();
        synchronized (screenTracker.lock) {
            screenTracker.screenChanged = false;
            screenTracker.trackingEnabled = true;
        }

        Objects.requireNonNull(screenTracker.manager.clock);

        long nowMillis = SystemClock.elapsedRealtime();
        if (!screenTracker.manager.measurementHelper.isCollectionEnabled()) {
            screenTracker.currentScreen = null;
            screenTracker.manager.getTaskExecutor().post(new ServiceTask(screenTracker, nowMillis, 0));
        } else {
            // The screen showing at pause time is kept in previousScreen before currentScreen is
            // cleared. The activity's screen info goes to the deferred task.
            ResourceInfo screenInfo = screenTracker.getScreenForActivity(activity);
            screenTracker.previousScreen = screenTracker.currentScreen;
            screenTracker.currentScreen = null;
            screenTracker.manager.getTaskExecutor().post(new DeferredTaskRunnable(screenTracker, screenInfo, nowMillis));
        }

        // The scheduler gets a fresh timestamp rather than the earlier one.
        MainThreadDispatcher mainThreadDispatcher = this.owner.manager.getScheduler2();
        Objects.requireNonNull(mainThreadDispatcher.manager.clock);
        nowMillis = SystemClock.elapsedRealtime();
        mainThreadDispatcher.manager.getTaskExecutor().post(new DelayedStartTask(mainThreadDispatcher, nowMillis));
    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        ScreenTracker screenTracker = owner.manager.getMetricsManager();

        // Nothing is written when collection is off, when the system gives no bundle, or when the
        // activity has no entry in screenByActivity.
        if (screenTracker.manager.measurementHelper.isCollectionEnabled()) {
            if (bundle != null) {
                ResourceInfo resourceInfo = (ResourceInfo) screenTracker.screenByActivity.get(activity);
                if (resourceInfo != null) {
                    Bundle resourceBundle = new Bundle();
                    // The three screen fields are nested under one key. They travel in the saved
                    // state that onActivityCreated later hands to restoreScreenState.
                    resourceBundle.putLong(StringDecoder.decode("", ""),
                            resourceInfo.length);
                    resourceBundle.putString(StringDecoder.decode("", ""),
                            resourceInfo.key);
                    resourceBundle.putString(StringDecoder.decode("", ""),
                            resourceInfo.path);
                    bundle.putBundle(StringDecoder.decode("", ""),
                            resourceBundle);
                }
            }
        }

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        ScreenTracker screenTracker = owner.manager.getMetricsManager();
        synchronized (screenTracker.lock) {
            // currentActivity is cleared only when it is the activity being destroyed, so
            // destroying a background activity leaves the foreground reference intact.
            if (activity == screenTracker.currentActivity) {
                screenTracker.currentActivity = null;
            }
        }

        // The map entry is dropped only while collection is enabled.
        if (screenTracker.manager.measurementHelper.isCollectionEnabled()) {
            screenTracker.screenByActivity.remove(activity);
        }

    }

}
