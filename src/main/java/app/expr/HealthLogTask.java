/*
 * Task that, when executed, takes the owner's current service and makes one logHealthData call on
 * it. The call passes the constant 5, the service name and the value wrapped in ObjectWrapper2,
 * plus two wrappers around null.
 */
package app.expr;

import android.os.RemoteException;

import app.base.Preconditions;
import app.wrapper.ObjectWrapper2;

public final class HealthLogTask extends ExecutionTask {
  public final String serviceName;
  public final Object value;
  public final MeasurementService owner;

  @Override
  public final void execute() throws RemoteException {
    IMeasurementService service = this.owner.service;
    // The service is read at execution time rather than at construction, and checkNotNull stops
    // the call when the owner has none.
    Preconditions.checkNotNull(service);
    IMeasurementService fw = service;
    String sn = this.serviceName;
    Object val = this.value;
    fw.logHealthData(5, sn, new ObjectWrapper2<>(val), new ObjectWrapper2<>(null),
        new ObjectWrapper2<>(null));
  }

  public HealthLogTask(MeasurementService owner, String name, Object value) {
    super(owner, false);
    this.owner = owner;
    this.serviceName = name;
    this.value = value;
  }
}
