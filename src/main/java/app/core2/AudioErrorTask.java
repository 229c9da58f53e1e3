/*
 * Runs one of two jobs chosen by kind. Kind 1 sets a conditional user property from a Bundle on an
 * EventSink, and any other kind sends a reset through an AnalyticsServiceClient's measurement
 * service. What target and payload must be depends on kind, so a mismatched pair fails with
 * ClassCastException inside run. Neither path throws a remote failure out of run: the reset path
 * logs it, and the property path drops a property whose records can't be built.
 */
package app.core2;

import android.os.Bundle;
import android.os.RemoteException;

import app.measurement.AnalyticsServiceClient;
import app.measurement.ConditionalPropertyParcel;
import app.measurement.ConditionalUserProperty;
import app.measurement.EventParamValidator;
import app.measurement.EventSink;
import app.measurement.IMeasurementService;
import app.measurement.RequestRecord;
import app.measurement.UserAttribute;
import app.strings.StringDecoder;

/**
 * Work the measurement client hands on: 1 sets a conditional user property from its bundle on the worker,
 * 2 asks the measurement service to reset the app's analytics data.
 */
public final class AudioErrorTask implements Runnable {
    public final Object target;
    public final Object payload;
    public final int kind;

    public AudioErrorTask(Object target, Object payload, int kind) {
        this.target = target;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Only kind 1 takes the property path; every other value, not just 2, takes the reset path
        // below.
        if (this.kind == 1) {
            setConditionalProperty((EventSink) this.target, (Bundle) this.payload);
            return;
        }
        AnalyticsServiceClient connector = (AnalyticsServiceClient) this.target;
        IMeasurementService service = connector.service;
        // With no bound service, the reset is logged as an error and dropped, and nothing here
        // retries it.
        if (service == null) {
            connector.manager.getLogger().errorLogger.log(StringDecoder.decode("", ""));
            return;
        }
        try {
            service.resetAnalyticsData((ConditionalUserProperty) this.payload);
            // An upload is scheduled only after the remote reset returns without a
            // RemoteException.
            connector.scheduleUpload();
        } catch (RemoteException e) {
            // The RemoteException is logged with its message and swallowed, and no upload is
            // scheduled.
            connector.manager.getLogger().errorLogger.logWithArg(StringDecoder.decode("", ""), e);
        }
    }

    private static void setConditionalProperty(EventSink sink, Bundle property) {
        sink.checkOnWorkerThread();
        sink.checkStarted();
        String name = property.getString(StringDecoder.decode("", ""));
        String origin = property.getString(StringDecoder.decode("", ""));
        String appId = property.getString(StringDecoder.decode("", ""));
        // The consent check comes after the three strings are read but before anything is built.
        // Without consent, the property is logged at verbose level and not sent.
        if (!sink.manager.isConsentGranted()) {
            sink.manager.getLogger().verboseLogger.log(StringDecoder.decode("", ""));
            return;
        }
        // The attribute pairs the property's name with a long and an untyped value from the
        // bundle, plus the origin.
        UserAttribute attribute = new UserAttribute(name, property.getLong(StringDecoder.decode("", "")),
                property.get(StringDecoder.decode("", "")), origin);
        try {
            EventParamValidator validator = sink.manager.getUtils();
            // Three event records are built the same way from different bundle entries, each with
            // 0L and true. The parcel receives them in the order timed-out, triggered, expired.
            RequestRecord triggered = validator.createEventRecord(appId, property.getString(StringDecoder.decode("", "")),
                    property.getBundle(StringDecoder.decode("", "")), origin, 0L, true);
            RequestRecord timedOut = validator.createEventRecord(appId, property.getString(StringDecoder.decode("", "")),
                    property.getBundle(StringDecoder.decode("", "")), origin, 0L, true);
            RequestRecord expired = validator.createEventRecord(appId, property.getString(StringDecoder.decode("", "")),
                    property.getBundle(StringDecoder.decode("", "")), origin, 0L, true);
            // The parcel's fifth argument is always false on this path.
            sink.manager.getConsentManager().sendEvent(new ConditionalPropertyParcel(appId, origin, attribute,
                    property.getLong(StringDecoder.decode("", "")), false, property.getString(StringDecoder.decode("", "")),
                    timedOut, property.getLong(StringDecoder.decode("", "")), triggered,
                    property.getLong(StringDecoder.decode("", "")), expired));
        } catch (IllegalArgumentException e) {
            // a property whose event can't be made is dropped, as the validator logs
        }
    }
}
