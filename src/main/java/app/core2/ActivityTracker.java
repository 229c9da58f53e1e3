package app.core2;

import android.app.Activity;

/** Holds the lifecycle tracker that knows the app's current activity. */
public class ActivityTracker {
    public final Object lock = new Object();
    public ActivityLifecycleTracker lifecycle;

    public final Activity getCurrentActivity() {
        synchronized (this.lock) {
            ActivityLifecycleTracker lifecycle = this.lifecycle;
            return lifecycle == null ? null : lifecycle.currentActivity;
        }
    }
}
