/*
 * ExecutionTask that forwards one user-property write to the IMeasurementService held by a
 * MeasurementService. It sends the key, the string value, the wrapped raw object, a flag fixed at
 * true and the task's createdWallTime.
 */
package app.expr;

import android.os.RemoteException;

import app.base.Preconditions;

public final class UserPropertySetTask extends ExecutionTask {
    public final boolean flag;
    public final String key;
    public final MeasurementService session;
    public final Object rawValue;
    public final String value;

    public UserPropertySetTask(MeasurementService measurementService, String str, String str2, Object obj) {
        super(measurementService, true);
        this.session = measurementService;
        this.key = str;
        this.value = str2;
        this.rawValue = obj;
        this.flag = true;
    }

    @Override // app.expr.ExecutionTask
    public final void execute() throws RemoteException {
        IMeasurementService service = this.session.service;
        // A missing service is rejected by Preconditions.checkNotNull before the remote call is
        // made.
        Preconditions.checkNotNull(service);
        Object obj = this.rawValue;
        service.setUserProperty(this.key, this.value, new app.wrapper.ObjectWrapper2<>(obj), this.flag, this.createdWallTime);
    }
}
