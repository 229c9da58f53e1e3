package app.expr;

import android.os.RemoteException;

import app.base.Preconditions;

/** Asks the measurement service for the current screen's class; answers null when the task is skipped. */
public final class ScreenClassCall extends ExecutionTask {
    public final MeasurementService service;
    public final BundleResult callback;

    public ScreenClassCall(MeasurementService service, BundleResult callback) {
        super(service, true);
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final void execute() throws RemoteException {
        IMeasurementService measurementService = service.service;
        Preconditions.checkNotNull(measurementService);
        measurementService.getCurrentScreenClass(callback);
    }

    @Override
    public final void onSkipped() {
        callback.setResult(null);
    }
}
