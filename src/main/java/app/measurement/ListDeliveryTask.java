/*
 * Fetches conditional user properties for a package and event name from the bound service,
 * converts them to bundles and delivers them to a callback. Delivery happens in finally, so the
 * callback always receives a list. On success that list holds the converted results. When no
 * service is bound or the remote call fails, it is empty.
 */
package app.measurement;

import android.os.RemoteException;

import app.base.Preconditions;
import app.expr.AppEventListener;
import app.strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public final class ListDeliveryTask implements Runnable {

    public final AnalyticsServiceClient owner;
    public final String packageName;
    public final String eventName;
    public final ConditionalUserProperty request;
    public final AppEventListener callback;

    public ListDeliveryTask(AnalyticsServiceClient connector, String s, String s1, ConditionalUserProperty conditionaluserproperty, AppEventListener listener) {
        owner = connector;
        packageName = s;
        eventName = s1;
        request = conditionaluserproperty;
        callback = listener;
    }

    @Override
    public final void run() {
        // Starts empty so the finally block has something to send on every failure path.
        ArrayList arraylist = new ArrayList();
        try
        {
            AnalyticsServiceClient connector = owner;
            IMeasurementService service = connector.service;
            if(service == null)
            {
                connector.manager.getLogger().errorLogger.log(StringDecoder.decode("", ""), packageName, eventName);
            } else
            {
                // A null request throws before the remote call; finally still delivers the empty
                // list before the exception propagates.
                Preconditions.checkNotNull(request);
                List aparcelable = service.getConditionalUserPropertiesForApp(packageName, eventName, request);
                arraylist = EventParamValidator.conditionalPropertiesToBundles(aparcelable);
                // scheduleUpload runs only after a successful fetch and conversion.
                owner.scheduleUpload();
            }
        }
        catch(RemoteException remoteexception)
        {
            owner.manager.getLogger().errorLogger.log(StringDecoder.decode("", ""), packageName, eventName, remoteexception);
        }
        finally
        {
            MeasurementManager manager = owner.manager;
            // Reached whether or not a service was bound, and after a RemoteException as well.
            manager.getUtils().sendParcelableList(callback, arraylist);
        }
    }
}
