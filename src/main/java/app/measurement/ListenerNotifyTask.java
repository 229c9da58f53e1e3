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
            EventManager eventManager = (EventManager) target;
            Boolean flag = (Boolean) payload;
            eventManager.setMeasurementEnabled(flag, true);
            return;
        }
        default: {
            ServiceConnector connector = (ServiceConnector) target;
            IMeasurementService service = connector.service;
            if(service == null) {
                connector.measurementManager.getLogger().error.log(StringDecoder.decode("", ""));
                return;
            }
            else {
                try {
                    Preconditions.checkNotNull((ConditionalUserProperty) (payload));
                    service.enqueueAppTask(((ConditionalUserProperty) (payload)));
                    ((ServiceConnector) (target)).scheduleUpload();
                    return;
                } catch (RemoteException e) {
                    ((ServiceConnector) (target)).measurementManager.getLogger().error.logWithDetail(StringDecoder.decode("", ""), e);
                }
                return;
            }
        }
        }
    }
}
