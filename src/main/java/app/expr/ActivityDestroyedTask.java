/*
 * Queued task that reports an activity's destruction to the host's bound measurement service. It
 * wraps the Activity in an ObjectWrapper2 and passes createdElapsedTime, inherited from
 * ExecutionTask, so the reported time is fixed when the task is built, not when it runs.
 */
package app.expr;

import android.app.Activity;
import android.os.RemoteException;

import app.base.Preconditions;
import app.wrapper.ObjectWrapper2;

public final class ActivityDestroyedTask extends ExecutionTask {
    public final ActivityLifecycleRelay outer;
    public final Activity activity;

    @Override
    public final void execute() throws RemoteException {
        MeasurementService bridge = outer.host;
        IMeasurementService service = bridge.service;
        // execute declares RemoteException, so a failing remote call leaves this method instead of
        // being handled here.
        Preconditions.checkNotNull(service);
        Activity instance = activity;
        service.onActivityDestroyed(new ObjectWrapper2(instance), createdElapsedTime);
    }

    public ActivityDestroyedTask(ActivityLifecycleRelay outer, Activity activity) {
        super(outer.host, true);
        this.outer = outer;
        this.activity = activity;
    }

}
