package app.measurement;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import app.expr.ServiceCallback;

public final class ServiceBinding {
    public final ServiceCallback listener;
    public final AppMeasurementDynamiteService service;

    public ServiceBinding(AppMeasurementDynamiteService appMeasurementService, ServiceCallback callback) {
        this.service = appMeasurementService;
        this.listener = callback;
    }
}
