/*
 * Wraps one getUserProperties request so ExecutionTask can run it later. The constructor captures
 * the origin, name, flag and callback. execute() forwards them to the IMeasurementService held in
 * client.service, and onSkipped() instead completes the callback with a null result.
 */
package app.expr;

import android.os.RemoteException;

import app.base.Preconditions;

public final class GetUserPropertiesTask extends ExecutionTask {
    public final String name;
    public final String origin;
    public final boolean includeInternal;
    public final BundleResult callback;
    public final MeasurementService client;

    public GetUserPropertiesTask(MeasurementService baseImpl, String origin, String name, boolean includeInternal, BundleResult callback) {
        super(baseImpl, true);
        this.client = baseImpl;
        this.origin = origin;
        this.name = name;
        this.includeInternal = includeInternal;
        this.callback = callback;
    }

    @Override
    public final void onSkipped() {
        this.callback.setResult(null);
    }

    @Override
    public final void execute() throws RemoteException {
        // client.service is cast before the null check, so a non-null value of another type throws
        // ClassCastException here rather than failing the check.
        IMeasurementService service = (IMeasurementService) this.client.service;
        Preconditions.checkNotNull(service);
        service.getUserProperties(this.origin, this.name, this.includeInternal, this.callback);
    }
}
