package app.core2;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import java.util.ArrayList;

/**
 * Binds a remote service on demand: tasks wait in pendingTasks while it binds (ServiceBindTask), run once
 * ServiceBinder's BinderLink hands the service over, and the binding is dropped when the service goes away.
 */
public final class ServiceManager {
    public final Context context;
    public final Intent bindIntent;
    public final ServiceLog logger;
    public final ArrayList pendingTasks = new ArrayList();
    public final IBinder.DeathRecipient deathRecipient;
    public ServiceBinder connection;
    public boolean binding;
    public ListenerEvent service;
    private Handler handler;

    public ServiceManager(Context context, ServiceLog logger, Intent bindIntent) {
        this.context = context;
        this.logger = logger;
        this.bindIntent = bindIntent;
        this.deathRecipient = () -> handler().post(new ServiceDisconnector(connection));
    }

    /** The handler of this manager's own thread, which runs every step of the binding. */
    public final synchronized Handler handler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread(logger.tag, 10);
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    /** Fails the tasks still waiting for the service, which is gone, and forgets them. */
    public final void release() {
        for (PendingTask task : (ArrayList<PendingTask>) pendingTasks) {
            task.fail(new BindFailure());
        }
        pendingTasks.clear();
    }
}
