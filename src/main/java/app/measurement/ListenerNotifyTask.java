/*
 * Runs one of two actions chosen by type: 0 sets measurement enabled on an EventSink, and any
 * other value enqueues a ConditionalUserProperty on the service bound to an
 * AnalyticsServiceClient. target and payload are untyped, so each caller must pass the pair that
 * matches its type, or the casts throw ClassCastException.
 */
package app.measurement;

import android.os.RemoteException;

import app.base.Preconditions;
import app.strings.StringDecoder;

public final class ListenerNotifyTask implements Runnable {

    public final int type;
    public final LifecycleComponent target;
    public final Object payload;

    public ListenerNotifyTask(LifecycleComponent p, Object o, int v) {
        type = v;
        target = p;
        payload = o;
    }

    @Override
    public final void run() {
        switch(type) {
        case 0: {
            EventSink eventManager = (EventSink) target;
            Boolean flag = (Boolean) payload;
            // The second argument is always true when called from this task.
            eventManager.setMeasurementEnabled(flag, true);
            return;
        }
        default: {
            AnalyticsServiceClient connector = (AnalyticsServiceClient) target;
            IMeasurementService service = connector.service;
            // With no service bound, the payload is logged as dropped and not retried.
            if(service == null) {
                connector.manager.getLogger().errorLogger.log(StringDecoder.decode("", ""));
                return;
            }
            else {
                try {
                    Preconditions.checkNotNull((ConditionalUserProperty) (payload));
                    // scheduleUpload follows only a successful enqueue; a RemoteException skips it
                    // and is logged below.
                    service.enqueueAppTask(((ConditionalUserProperty) (payload)));
                    ((AnalyticsServiceClient) (target)).scheduleUpload();
                    return;
                } catch (RemoteException e) {
                    ((AnalyticsServiceClient) (target)).manager.getLogger().errorLogger.logWithArg(StringDecoder.decode("", ""), e);
                }
                return;
            }
        }
        }
    }
}
