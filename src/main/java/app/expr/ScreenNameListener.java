/*
 * A task that asks the session's IMeasurementService for the current screen name and passes the
 * BundleResult to receive it; when the task is skipped instead, the same listener is given a null
 * result.
 */
package app.expr;

import android.os.RemoteException;

import app.base.Preconditions;

public final class ScreenNameListener extends ExecutionTask {
    public final BundleResult listener;
    public final MeasurementService session;

    public ScreenNameListener(MeasurementService v3, BundleResult v4) {
        super(v3, true);
        this.session = v3;
        this.listener = v4;
    }

    @Override  // app.expr.ExecutionTask
    public final void execute() throws RemoteException {
        IMeasurementService service = this.session.service;
        Preconditions.checkNotNull(service);
        ((IMeasurementService) service).getCurrentScreenName(this.listener);
    }

    @Override  // app.expr.ExecutionTask
    public final void onSkipped() {
        this.listener.setResult(null);
    }
}
