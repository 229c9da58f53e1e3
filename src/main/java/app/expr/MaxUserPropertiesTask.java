/*
 * Deferred task that asks the measurement service for its maximum number of user properties for
 * one origin, with the answer going to a BundleResult. execute forwards the origin and callback to
 * the bound IMeasurementService, and onSkipped completes the same callback with null so the result
 * is still set when the request is not sent.
 */
package app.expr;

import android.os.RemoteException;

import app.base.Preconditions;

public final class MaxUserPropertiesTask extends ExecutionTask {
    public final BundleResult callback;
    public final String origin;
    public final MeasurementService owner;

    @Override
    public final void execute() throws RemoteException {
        MeasurementService measurementService = this.owner;
        IMeasurementService stub = measurementService.service;
        // The service stub must be bound by the time execute runs; checkNotNull checks it before
        // the remote call.
        Preconditions.checkNotNull(stub);
        IMeasurementService iMeasurementService = stub;
        String str = origin;
        BundleResult bundleResult = callback;
        iMeasurementService.getMaxUserProperties(str, bundleResult);
    }

    public MaxUserPropertiesTask(MeasurementService measurementService, String str, BundleResult bundleResult) {
        super(measurementService, true);
        this.owner = measurementService;
        this.origin = str;
        this.callback = bundleResult;
    }

    @Override
    public final void onSkipped() {
        BundleResult bundleResult = this.callback;
        // A null result is what the callback receives when the task is skipped.
        bundleResult.setResult(null);
    }
}
