/*
 * Task asking the bound measurement service for the GMP app id, with the BundleResult as the reply
 * target. A null binding fails the precondition, and a skipped run completes the result with null
 * so a waiter is released.
 */
package app.expr;

import android.os.RemoteException;

import app.base.Preconditions;

public final class GmpAppIdCall extends ExecutionTask {

  public final MeasurementService service;

  public final BundleResult callback;

  public GmpAppIdCall(MeasurementService baseService, BundleResult callback) {
    super(baseService, true);
    this.service = baseService;
    this.callback = callback;
  }

  @Override
  public final void execute() throws RemoteException {
    IMeasurementService measurementService = service.service;
    Preconditions.checkNotNull(measurementService);
    measurementService.getGmpAppId(callback);
  }

  @Override
  public final void onSkipped() {
    callback.setResult(null);
  }
}
