/*
 * Asks the measurement service for conditional user properties by origin and name. The results are
 * delivered to the BundleResult callback.
 */
package app.expr;

import android.os.RemoteException;
import app.base.Preconditions;

/**
 * The task to fetch the conditional user properties.
 */
public final class ConditionalPropertiesTask extends ExecutionTask {
    public final MeasurementService owner;
  public final BundleResult callback;
  public final String name;
  public final String origin;

  public ConditionalPropertiesTask(
      MeasurementService appDelegate, String origin, String name, BundleResult callback) {
    super(appDelegate, true); this.owner = appDelegate;
    this.origin = origin;
    this.name = name;
    this.callback = callback;
  }

  @Override
  public void onSkipped() {
    // If the task is skipped instead of run, the callback still gets a null result, so it is
    // completed on both paths.
    callback.setResult(null);
  }

  @Override
  public void execute() throws RemoteException {
    // The service is read at execution time from the owner.
    IMeasurementService service = this.owner.service;
    Preconditions.checkNotNull(service);
    ((IMeasurementService) service)
        .getConditionalUserProperties(origin, name, callback);
  }
}
