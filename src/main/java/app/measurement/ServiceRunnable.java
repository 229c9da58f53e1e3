/*
 * Runnable that, when run, installs the given ServiceBinding as the activity tracker's event
 * delegate, so the change happens on whichever thread executes it.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceRunnable implements Runnable {
    public final ServiceBinding listener;

    public final AppMeasurementDynamiteService service;

    public ServiceRunnable(AppMeasurementDynamiteService appMeasurementDynamiteService, ServiceBinding serviceBinding) {
        this.service = appMeasurementDynamiteService;
        this.listener = serviceBinding;
    }

    @Override
    public final void run() {
        this.service.c.getActivityTracker().setEventDelegate(this.listener);
    }
}
