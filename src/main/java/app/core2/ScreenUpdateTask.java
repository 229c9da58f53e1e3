/*
 * Pushes the current screen to the client's bound measurement service, then asks the client to
 * schedule an upload. It logs and returns when no service is bound, and logs a failed remote call.
 */
package app.core2;

import android.os.RemoteException;

import app.measurement.AnalyticsServiceClient;
import app.measurement.IMeasurementService;
import app.measurement.ResourceInfo;

/**
 * Sends the current screen (its instance id, name and class, none when the screen is cleared)
 * to the measurement service that the client is bound to.
 */
public final class ScreenUpdateTask implements Runnable {
    public final AnalyticsServiceClient client;
    public final ResourceInfo screen;

    public ScreenUpdateTask(AnalyticsServiceClient client, ResourceInfo screen) {
        this.client = client;
        this.screen = screen;
    }

    @Override
    public final void run() {
        AnalyticsServiceClient client = this.client;
        IMeasurementService service = client.service;
        // With no bound service nothing is sent and no upload is scheduled.
        if (service == null) {
            client.manager.getLogger().errorLogger.log("No measurement service to send the current screen to");
            return;
        }
        String packageName = client.manager.getContext().getPackageName();
        try {
            ResourceInfo screen = this.screen;
            if (screen == null) {
                // A cleared screen is sent as 0 with two nulls, keeping the same call shape as a
                // real screen.
                service.logEventAtTime(0L, null, null, packageName);
            } else {
                service.logEventAtTime(screen.length, screen.path, screen.key, packageName);
            }
            // The upload is scheduled only after the send succeeds; a RemoteException skips it.
            client.scheduleUpload();
        } catch (RemoteException e) {
            client.manager.getLogger().errorLogger.log("Failed to send the current screen to the service", e);
        }
    }
}
