/*
 * Carries a resumed Activity to the measurement service. The constructor registers the task with
 * the relay's host. When execute runs later, it wraps the activity in ObjectWrapper2 and sends it
 * with the elapsed time inherited from ExecutionTask.
 */
package app.expr;

import android.app.Activity;
import android.os.RemoteException;
import app.base.Preconditions;
import app.wrapper.ObjectWrapper2;

public final class ActivityResumeTask extends ExecutionTask
{
    public final Activity activity;
    public final ActivityLifecycleRelay owner;

    @Override
    public final void execute()
        throws RemoteException
    {
        // The host's service is read when execute runs, not when the task is built.
        IMeasurementService service = owner.host.service;
        Preconditions.checkNotNull(service);
        ((IMeasurementService)service).onActivityResumed(new ObjectWrapper2(activity), createdElapsedTime);
    }

    public ActivityResumeTask(ActivityLifecycleRelay activitylifecyclerelay, Activity resumedActivity)
    {
        super(activitylifecyclerelay.host, true);
        owner = activitylifecyclerelay;
        activity = resumedActivity;
    }
}
