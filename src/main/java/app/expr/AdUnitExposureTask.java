/*
 * Queued task that tells the bound measurement service an ad unit exposure has begun. It passes
 * the ad unit id and the inherited createdElapsedTime, which dates the exposure to when the task
 * was built.
 */
package app.expr;

import android.os.RemoteException;

import app.base.Preconditions;

public final class AdUnitExposureTask extends ExecutionTask {
    public final MeasurementService host;
    public final String adUnitId;

    @Override
    public final void execute() throws RemoteException {
        MeasurementService bridge = this.host;
        IMeasurementService service = bridge.service;
        Preconditions.checkNotNull(service);
        String adUnit = this.adUnitId;
        service.beginAdUnitExposure(adUnit, this.createdElapsedTime);
    }

    public AdUnitExposureTask(MeasurementService host, String adUnitId) {
        super(host, true);
        this.host = host;
        this.adUnitId = adUnitId;
    }

}
