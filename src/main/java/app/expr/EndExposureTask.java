/*
 * ExecutionTask that calls endAdUnitExposure on the owner's current remote service, passing the ad
 * unit id and the inherited createdElapsedTime.
 */
package app.expr;

import android.os.RemoteException;
import app.base.Preconditions;

public final class EndExposureTask extends ExecutionTask {
  public EndExposureTask(MeasurementService measurementService, String adUnitId) {
    super(measurementService, true);
    this.owner = measurementService;
    this.adUnitId = adUnitId;
  }

  @Override
  public void execute() throws RemoteException {
    // Reads the volatile service once so the check and the call use the same reference.
    IMeasurementService service = owner.service;
    Preconditions.checkNotNull(service);
    ((IMeasurementService) service).endAdUnitExposure(adUnitId, createdElapsedTime);
  }

  public final MeasurementService owner;
  public final String adUnitId;
}
