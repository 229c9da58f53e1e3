/*
 * Runs when a measurement service becomes available. Under the handler's monitor it clears the
 * handler's connected flag. Only if the client has no connection yet does it install the given
 * service on the client, schedule an upload and flush pending tasks; a client that is already
 * connected keeps its existing service.
 */
package app.measurement;

import app.base.Preconditions;
import app.strings.StringDecoder;

public final class AttachTask implements Runnable {
    public final ServiceConnectionHandler owner;
    public final IMeasurementService target;

    public final void run() {
        synchronized (owner) {
            // The flag is cleared on both branches, whether or not the new service ends up
            // installed.
            owner.connected = false;
            if (!owner.owner.isConnected()) {
                owner.owner.manager.getLogger().infoLogger.log(StringDecoder.decode("", ""));
                AnalyticsServiceClient client = owner.owner;
                IMeasurementService service = target;
                client.checkOnWorkerThread();
                Preconditions.checkNotNull(service);
                // The service is stored before the flush, so pending work that reads
                // client.service, as FetchTask2 does, finds it set rather than null.
                client.service = service;
                client.scheduleUpload();
                client.flushPendingTasks();
            }
        }
    }

    public AttachTask(ServiceConnectionHandler handler, IMeasurementService service) {
        this.owner = handler;
        this.target = service;
    }
}
