/*
 * Tracks whether a watched activity is in the foreground. It matches activities by fully qualified
 * class name against a fixed list and flips one volatile flag on resume and pause. All other
 * lifecycle callbacks do nothing.
 */
package app.core2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import strings.MessageBuilder;

/**
 * Watches the app's activities for the signal service: active while one of the named activities is resumed (the
 * service then stamps lastActivityTime on each signal it gives). The names it watches by default are hidden strings.
 */
public final class ActivityMonitor implements Application.ActivityLifecycleCallbacks {
    public static final String[] DEFAULT_NAMES = {MessageBuilder.build("", "")};

    /**
     * Compared against Class.getName(), so entries must be fully qualified class names.
     */
    public final List names;
    public volatile boolean active;
    /**
     * Stays -1 until some caller outside this class writes it; nothing here updates it.
     */
    public volatile long lastActivityTime = -1L;

    public ActivityMonitor(Context context, Executor executor, String[] names) {
        this.names = Arrays.asList(names);
        Context appContext = context.getApplicationContext();
        if (appContext instanceof Application) {
            Application application = (Application) appContext;
            // Registration runs later on the given executor, so callbacks before that task runs
            // are missed. If the application context is not an Application, the monitor never
            // registers and active stays false.
            executor.execute(() -> application.registerActivityLifecycleCallbacks(this));
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        if (names.contains(activity.getClass().getName())) {
            active = true;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // Any watched activity's pause clears the flag. Resumed activities are not counted, so a
        // pause of one clears it even while another watched one is still resumed.
        if (names.contains(activity.getClass().getName())) {
            active = false;
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
