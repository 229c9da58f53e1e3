package app.measurement;

import android.os.Bundle;

import app.expr.LogEventTask;
import app.expr.MeasurementService;

/** The measurement SDK's public face over its service: what the ads bridge forwards to it. */
public final class MeasurementApi {
    public final MeasurementService service;

    public MeasurementApi(MeasurementService service) {
        this.service = service;
    }

    public final void logEvent(String origin, String name, Bundle params) {
        service.submitTask(new LogEventTask(service, origin, name, params));
    }
}
