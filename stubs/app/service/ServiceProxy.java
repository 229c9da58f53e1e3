// Stands in for the caller's end of Play services' telemetry service interface: its binder and interface token. The
// telemetry service is absent here, so no binder for it is ever had.
package app.service;

import android.os.IBinder;

import app.binder.ServiceStub;

public final class ServiceProxy extends ServiceStub {
    public static final String DESCRIPTOR = "com.google.android.gms.common.internal.service.IClientTelemetryService";

    public ServiceProxy(IBinder binder) {
        super(binder, DESCRIPTOR);
    }
}
