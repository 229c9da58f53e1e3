/*
 * Queued task that sends a consent Bundle to the remote measurement service along with the task's
 * wall-clock creation time.
 */
package app.expr;

import android.os.Bundle;
import android.os.RemoteException;
import app.base.Preconditions;

public final class SetConsentTask extends ExecutionTask {
    public final Bundle bundle;
    public final MeasurementService service;

    public SetConsentTask(MeasurementService helper, Bundle bundle) {
        super(helper, true);
        this.service = helper;
        this.bundle = bundle;
    }

    /**
     * Reads the service reference when the task runs, not at construction, and checks that it is
     * non-null first.
     */
    public final void execute() throws RemoteException {
        ((IMeasurementService) Preconditions.checkNotNull(this.service.service)).setConsent(this.bundle, this.createdWallTime);
    }
}
