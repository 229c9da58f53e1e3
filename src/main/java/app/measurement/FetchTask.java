/*
 * A Runnable that sends batched events through the client's bound remote measurement service and
 * then schedules an upload. When no remote service is bound, it logs an error and does nothing.
 */
package app.measurement;

import app.base.Preconditions;
import app.strings.StringDecoder;

public final class FetchTask implements Runnable {

    public final AnalyticsServiceClient service;
    public final ConditionalUserProperty request;
    public final boolean skipCallback;
    public final UserAttribute callback;

    public FetchTask(
            AnalyticsServiceClient service,
            ConditionalUserProperty request,
            boolean skipCallback,
            UserAttribute callback) {
        this.service = service;
        this.request = request;
        this.skipCallback = skipCallback;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The field is read once into a local, so the null check and the send both use the same
        // reference.
        IMeasurementService remote = service.service;
        if (remote == null) {
            service.context.getLogger().errorLogger.log(StringDecoder.decode("", ""));
            return;
        }
        Preconditions.checkNotNull(request);
        // When skipCallback is set, null is passed in place of the callback.
        UserAttribute callback2 = this.skipCallback ? null : this.callback;
        this.service.sendBatchedEvents(remote, callback2, this.request);
        this.service.scheduleUpload();
    }
}
