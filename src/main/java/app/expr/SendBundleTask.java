/*
 * Task that, when run, passes the bundle, the callback and the task's creation time to the
 * service's performAction; when skipped it completes the callback with null so the waiting result
 * still gets an answer.
 */
package app.expr;

import android.os.Bundle;
import android.os.RemoteException;

import app.base.Preconditions;

/** Hands a bundle to the measurement service to act on, and its answer to the waiting result. */
public final class SendBundleTask extends ExecutionTask {
    public final MeasurementService owner;
    public final Bundle bundle;
    public final BundleResult callback;

    public SendBundleTask(MeasurementService owner, Bundle bundle, BundleResult callback) {
        super(owner, true);
        this.owner = owner;
        this.bundle = bundle;
        this.callback = callback;
    }

    @Override
    public final void execute() throws RemoteException {
        // checkNotNull stops the call here when the owner holds no service.
        IMeasurementService service = Preconditions.checkNotNull(this.owner.service);
        service.performAction(this.bundle, this.callback, this.createdElapsedTime);
    }

    @Override
    public final void onSkipped() {
        this.callback.setResult(null);
    }
}
