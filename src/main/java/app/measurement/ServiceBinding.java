/*
 * Immutable pairing of an AppMeasurementDynamiteService with an IRemoteService callback, so both
 * can be handed on as one value.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import app.expr.IRemoteService;

public final class ServiceBinding {
    public final IRemoteService listener;
    public final AppMeasurementDynamiteService service;

    /**
     * The parameter named callback is stored in the field named listener.
     */
    public ServiceBinding(AppMeasurementDynamiteService appMeasurementService, IRemoteService callback) {
        this.service = appMeasurementService;
        this.listener = callback;
    }
}
