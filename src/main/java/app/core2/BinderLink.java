/*
 * Runs once a service binder has arrived and finishes connecting the ServiceManager reached
 * through the owner. It turns the IBinder into a ListenerEvent, stores it as the manager's
 * service, links the manager's death recipient, clears the binding flag and then runs and empties
 * the queued tasks. The tasks run only after the service is stored, so they can use it.
 */
package app.core2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

import stringtable.MessageBuilder;

public final class BinderLink extends BinderTask {
    public final ServiceBinder owner;
    public final IBinder binder;

    public BinderLink(ServiceBinder serviceBinder, IBinder iBinder) {
        super();
        this.owner = serviceBinder;
        this.binder = iBinder;
    }

    @Override
    public final void onConnected() {
        ServiceManager client = this.owner.owner;
        IBinder iBinder = this.binder;
        int i = BaseAdapter2.DEFAULT_FLAGS;
        ListenerEvent service;
        if (iBinder == null) {
            service = null;
        } else {
            IInterface iInterface = iBinder.queryLocalInterface(MessageBuilder.get("", ""));
            // An in-process interface of the right type is used directly; otherwise calls go
            // through a RemoteServiceProxy around the binder.
            service = iInterface instanceof ListenerEvent ? (ListenerEvent) iInterface : new RemoteServiceProxy(iBinder);
        }
        client.service = service;
        ServiceManager linked = this.owner.owner;
        linked.logger.info(MessageBuilder.get("", ""));
        try {
            // A failure to link the death recipient is only logged and does not stop the queued
            // tasks from running.
            linked.service.asBinder().linkToDeath(linked.deathRecipient, 0);
        } catch (RemoteException e) {
            linked.logger.error(e, MessageBuilder.get("", ""));
        }
        ServiceManager ready = this.owner.owner;
        ready.binding = false;
        // Queued tasks run in list order on the calling thread, and the list is cleared only after
        // all of them have run.
        for (Runnable runnable : (ArrayList<Runnable>) ready.pendingTasks) {
            runnable.run();
        }
        this.owner.owner.pendingTasks.clear();
    }
}
