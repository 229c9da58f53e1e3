/*
 * Applies a consent update in a fixed order. It records the new consent state, applies it with the
 * given flags, timestamp and force option, then flushes every SharedSource. Only when the crash
 * flag in ConfigRegistry is on does it compare the new settings with the second ConsentSettings
 * passed to the constructor.
 */
package app.measurement;

import app.expr.SharedSource;

public final class UpdateTask implements Runnable {
    public final EventSink owner;
    public final ConsentSettings request;
    public final int flags;
    public final long timestamp;
    public final boolean force;
    public final ConsentSettings callback;

    public final void run() {
        EventSink measurementServiceClient = owner;
        measurementServiceClient.updateConsentState(request);
        // The fifth argument is false on every run; only force comes from the caller.
        EventSink.applyConsentSetting(owner, request, flags, timestamp, false, force);
        SharedSource.flushAll();
        if (owner.manager.measurementHelper.getBooleanFlag(null, ConfigRegistry.crashFlag)) {
            EventSink measurementServiceClient3 = owner;
            EventSink.checkConsentChange(measurementServiceClient3, request, callback);
        }
    }

    public UpdateTask(EventSink measurementServiceClient, ConsentSettings request, int i, long j, boolean z, ConsentSettings callback) {
        this.owner = measurementServiceClient;
        this.request = request;
        this.flags = i;
        this.timestamp = j;
        this.force = z;
        this.callback = callback;
    }
}
