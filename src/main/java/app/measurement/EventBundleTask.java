/*
 * Fetches user properties from the measurement service for one name and origin and delivers them
 * to a listener as a Bundle. run turns each returned attribute into a typed Bundle entry and
 * schedules an upload after a successful call. Whatever the outcome, it then hands a bundle to the
 * listener through the manager's utilities.
 */
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import app.base.Preconditions;
import app.expr.AppEventListener;
import app.strings.StringDecoder;

import java.util.List;

public final class EventBundleTask implements Runnable {
    public final String eventName;
    public final String origin;
    public final ConditionalUserProperty eventParams;
    public final boolean internalOnly;
    public final AppEventListener callbackSink;
    public final AnalyticsServiceClient serviceHost;

    @Override
    public final void run() {
        Bundle result = new Bundle();

        try {
            IMeasurementService service = this.serviceHost.service;
            // With no bound service the error is logged and run returns, but the finally block
            // still sends the empty bundle.
            if (service == null) {
                this.serviceHost.manager.getLogger().errorLogger.log(StringDecoder.decode("", ""), this.eventName, this.origin);
                return;
            }

            Preconditions.checkNotNull(this.eventParams);
            List attributes = service.getUserProperties(this.eventName,
                    this.origin, this.internalOnly, this.eventParams);
            Bundle properties = new Bundle();
            if (attributes != null) {
                // A string value wins over a long, and a long over a double; an attribute holding
                // none of them is left out.
                for (UserAttribute attribute : (List<UserAttribute>) attributes) {
                    String stringValue = attribute.stringValue;
                    if (stringValue != null) {
                        properties.putString(attribute.name, stringValue);
                        continue;
                    }
                    Long longValue = attribute.longValue;
                    if (longValue != null) {
                        properties.putLong(attribute.name, longValue);
                        continue;
                    }
                    Double doubleValue = attribute.doubleValue;
                    if (doubleValue != null) {
                        properties.putDouble(attribute.name, doubleValue);
                    }
                }
            }

            // The result is swapped in only after every attribute is converted, so a
            // RemoteException leaves the listener with an empty bundle.
            result = properties;
            this.serviceHost.scheduleUpload();
        } catch (RemoteException e) {
            this.serviceHost.manager.getLogger().errorLogger.log(StringDecoder.decode("", ""), this.eventName, e);
        } finally {
            // The listener always gets a bundle, empty when nothing was loaded
            this.serviceHost.manager.getUtils().sendBundleResult(this.callbackSink, result);
        }

    }

    public EventBundleTask(AnalyticsServiceClient host, String eventName, String origin, ConditionalUserProperty eventParams, boolean internalOnly, AppEventListener callbackSink) {
        this.serviceHost = host;
        this.eventName = eventName;
        this.origin = origin;
        this.eventParams = eventParams;
        this.internalOnly = internalOnly;
        this.callbackSink = callbackSink;
    }
}
