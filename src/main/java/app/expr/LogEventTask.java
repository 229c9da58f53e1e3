/*
 * Makes one logEvent call on the bound measurement service when the task executes, with both flags
 * true and the task's inherited createdWallTime as the timestamp.
 */
package app.expr;

import android.os.Bundle;
import android.os.RemoteException;

import app.base.Preconditions;

/** Logs one event of the given origin with its parameters on the measurement service. */
public final class LogEventTask extends ExecutionTask {
    public final MeasurementService service;
    public final String origin;
    public final String name;
    public final Bundle params;

    public LogEventTask(MeasurementService service, String origin, String name, Bundle params) {
        super(service, true);
        this.service = service;
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public final void execute() throws RemoteException {
        // Read once into a local so the null check and the call use the same reference, even if
        // the field changes in between.
        IMeasurementService measurementService = service.service;
        Preconditions.checkNotNull(measurementService);
        measurementService.logEvent(origin, name, params, true, true, this.createdWallTime);
    }
}
