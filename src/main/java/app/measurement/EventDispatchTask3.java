/*
 * Sends a request to the bound measurement service and then calls scheduleUpload; with no service
 * bound, it logs an error and does nothing else.
 */
package app.measurement;

import app.base.Preconditions;
import app.strings.StringDecoder;

public final class EventDispatchTask3 implements Runnable {

    public final ConditionalUserProperty request;
    public final AnalyticsServiceClient owner;
    public final boolean deferred;
    public final ConditionalPropertyParcel listener;

    public EventDispatchTask3(AnalyticsServiceClient connector, ConditionalUserProperty conditionaluserproperty, boolean flag, ConditionalPropertyParcel conditionalpropertyparcel) {
        owner = connector;
        request = conditionaluserproperty;
        deferred = flag;
        listener = conditionalpropertyparcel;
    }

    @Override
    public final void run() {
        AnalyticsServiceClient connector = owner;
        // The service is read once into a local, so the null check and the calls below use the
        // same reference.
        IMeasurementService service = connector.service;
        if(service == null) {
            connector.manager.getLogger().errorLogger.log(StringDecoder.decode("", ""));
            return;
        } else {
            // A null request throws here, before anything is sent.
            Preconditions.checkNotNull(request);
            // When deferred is true, null is passed in place of listener, so the listener receives
            // nothing from this send.
            owner.sendBatchedEvents(service, deferred ? null : listener, request);
            owner.scheduleUpload();
            return;
        }
    }
}
