/*
 * Queued task that forwards an activity's save-instance-state event to the remote measurement
 * service. It passes the activity wrapped in ObjectWrapper2, the bundle holder and the task's
 * elapsed creation time.
 */
package app.expr;

import android.app.Activity;
import android.os.RemoteException;
import app.base.Preconditions;
import app.wrapper.ObjectWrapper2;

public final class SaveStateTask extends ExecutionTask {
    public final Activity activity;
    public final ActivityLifecycleRelay owner;
    public final BundleResult stateHolder;

    public SaveStateTask(ActivityLifecycleRelay callback, Activity activity, BundleResult bundleResult) {
        // Hands the relay's host to the base task together with true.
        super(callback.host, true);
        this.owner = callback;
        this.activity = activity;
        this.stateHolder = bundleResult;
    }

    /**
     * The host's service reference is checked with Preconditions.checkNotNull before the call, and
     * a RemoteException propagates to the caller.
     */
    public final void execute() throws RemoteException {
        ((IMeasurementService) Preconditions.checkNotNull(this.owner.host.service)).onActivitySaveInstanceState(new ObjectWrapper2<>(this.activity), this.stateHolder, this.createdElapsedTime);
    }
}
