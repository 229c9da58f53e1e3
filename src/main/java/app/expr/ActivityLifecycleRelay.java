/*
 * Registered as an Application.ActivityLifecycleCallbacks, this turns each activity lifecycle
 * callback into a task object and hands it to host.submitTask, so the callback never calls the
 * measurement service itself. Only the save-instance-state callback waits for a result. It blocks
 * on a BundleResult that its task fills, bounded by the 50L argument, and merges any Bundle it
 * gets into outState.
 */
package app.expr;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleRelay implements Application.ActivityLifecycleCallbacks {
    /**
     * Receives every submitted task, and the tasks reach the bound service through this same
     * reference, as ActivityDestroyedTask does with outer.host.
     */
    public final MeasurementService host;

    public ActivityLifecycleRelay(MeasurementService host) {
        super();
        this.host = host;
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityCreatedCallback cb = new ActivityCreatedCallback(this, savedInstanceState, activity);
        this.host.submitTask(cb);
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        ActivityDestroyedTask task = new ActivityDestroyedTask(this, activity);
        this.host.submitTask(task);
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        ActivityPausedTask task = new ActivityPausedTask(this, activity);
        this.host.submitTask(task);
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        ActivityResumeTask task = new ActivityResumeTask(this, activity);
        this.host.submitTask(task);
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // The same receiver goes to SaveStateTask, so the task can hand a Bundle back to the
        // thread running this callback.
        BundleResult receiver = new BundleResult();
        SaveStateTask task = new SaveStateTask(this, activity, receiver);
        this.host.submitTask(task);
        // outState has to be filled before this callback returns, so this waits instead of
        // returning at once; a null result leaves outState unchanged.
        Bundle res = receiver.awaitBundle(50L);
        if(res != null) {
            outState.putAll(res);
        }
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        ActivityStartedCallback cb = new ActivityStartedCallback(this, activity);
        this.host.submitTask(cb);
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        ActivityStoppedTask task = new ActivityStoppedTask(this, activity);
        this.host.submitTask(task);
    }

}
