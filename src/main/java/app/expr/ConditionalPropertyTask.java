/*
 * Sends a conditional user property Bundle to a MeasurementService. When execute runs, it reads
 * the service's current binding, checks that it is non-null, and passes the bundle with the task's
 * creation wall time.
 */
package app.expr;

import android.os.Bundle;
import android.os.RemoteException;
import app.base.Preconditions;

public final class ConditionalPropertyTask extends ExecutionTask
{
    public final MeasurementService owner;
    public final Bundle bundle;

    @Override
    public final void execute()
        throws RemoteException
    {
        IMeasurementService service = owner.service;
        Preconditions.checkNotNull(service);
        ((IMeasurementService)service).setConditionalUserProperty(bundle, createdWallTime);
    }

    public ConditionalPropertyTask(MeasurementService measurementservice, Bundle properties)
    {
        super(measurementservice, true);
        owner = measurementservice;
        bundle = properties;
    }
}
