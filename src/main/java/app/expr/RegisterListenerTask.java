/*
 * Deferred task that registers a measurement event listener with the bound IMeasurementService
 * when it runs.
 */
package app.expr;

import android.os.RemoteException;

import app.base.Preconditions;

public final class RegisterListenerTask extends ExecutionTask {
    public final BundleCallbackWrapper listener;
    public final MeasurementService owner;

    @Override
    public final void execute() throws RemoteException {
        MeasurementService measurementService = this.owner;
        IMeasurementService service = measurementService.service;
        // The service stub must be bound by the time execute runs; checkNotNull checks it before
        // the listener is passed over.
        Preconditions.checkNotNull(service);
        service.registerOnMeasurementEventListener(this.listener);
    }

    public RegisterListenerTask(MeasurementService measurementService, BundleCallbackWrapper bundleCallbackWrapper) {
        super(measurementService, true);
        this.owner = measurementService;
        this.listener = bundleCallbackWrapper;
    }
}
