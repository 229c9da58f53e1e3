/*
 * Defers a clearConditionalUserProperty call as an ExecutionTask: the constructor stores origin,
 * name and extras, and execute later forwards them unchanged to the session's IMeasurementService.
 */
package app.expr;

import android.os.Bundle;
import android.os.RemoteException;

import app.base.Preconditions;

public final class ClearUserPropertyTask extends ExecutionTask {
    public final MeasurementService session;
    public final String name;
    public final Bundle extras;
    public final String origin;

    @Override
    public final void execute() throws RemoteException {
        // The service is read from the session when execute runs, not at construction, and is
        // checked for null before the remote call is made.
        IMeasurementService service = this.session.service;
        Preconditions.checkNotNull(service);
        service.clearConditionalUserProperty(this.origin, this.name, this.extras);
    }

    public ClearUserPropertyTask(MeasurementService session, String origin, String name, Bundle extras) {
        super(session, true);
        this.session = session;
        this.origin = origin;
        this.name = name;
        this.extras = extras;
    }
}
