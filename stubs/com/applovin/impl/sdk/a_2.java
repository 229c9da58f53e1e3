// Stand-in for the AppLovin SDK's activity tracker under its obfuscated name com.applovin.impl.sdk.a_2, which the first
// commit does not hold: it follows the app's activities (a() the one in front) and hands their lifecycle on to the
// callbacks registered with a(callbacks); isApplicationPaused() whether none of them is resumed.
package com.applovin.impl.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class a_2 implements Application.ActivityLifecycleCallbacks {

    private final List<Application.ActivityLifecycleCallbacks> callbacks = new CopyOnWriteArrayList<>();
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private int resumedActivities;

    public a_2(final Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    /** The activity in front, or null. */
    public Activity a() {
        return currentActivity.get();
    }

    /** Whether no activity of the app is resumed. */
    public boolean isApplicationPaused() {
        return resumedActivities <= 0;
    }

    public void a(final Application.ActivityLifecycleCallbacks callback) {
        callbacks.add(callback);
    }

    public void b(final Application.ActivityLifecycleCallbacks callback) {
        callbacks.remove(callback);
    }

    @Override
    public void onActivityCreated(final Activity activity, final Bundle savedInstanceState) {
        currentActivity = new WeakReference<>(activity);
        for (final Application.ActivityLifecycleCallbacks callback : callbacks) {
            callback.onActivityCreated(activity, savedInstanceState);
        }
    }

    @Override
    public void onActivityStarted(final Activity activity) {
        for (final Application.ActivityLifecycleCallbacks callback : callbacks) {
            callback.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityResumed(final Activity activity) {
        currentActivity = new WeakReference<>(activity);
        resumedActivities++;
        for (final Application.ActivityLifecycleCallbacks callback : callbacks) {
            callback.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(final Activity activity) {
        resumedActivities--;
        for (final Application.ActivityLifecycleCallbacks callback : callbacks) {
            callback.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(final Activity activity) {
        for (final Application.ActivityLifecycleCallbacks callback : callbacks) {
            callback.onActivityStopped(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(final Activity activity, final Bundle outState) {
        for (final Application.ActivityLifecycleCallbacks callback : callbacks) {
            callback.onActivitySaveInstanceState(activity, outState);
        }
    }

    @Override
    public void onActivityDestroyed(final Activity activity) {
        if (currentActivity.get() == activity) {
            currentActivity = new WeakReference<>(null);
        }
        for (final Application.ActivityLifecycleCallbacks callback : callbacks) {
            callback.onActivityDestroyed(activity);
        }
    }
}
