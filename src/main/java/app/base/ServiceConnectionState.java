/*
 * Binds one service target for ServiceConnectionManager and passes the binder callbacks on to each
 * ServiceConnection kept in connections, under the manager's connectionStatus lock. connect marks
 * the state connecting, binds through the tracker and queues a delayed message 1 for the target.
 * The connect and disconnect callbacks cancel that message before they update the state.
 */
package app.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Executor;

/**
 * One bound service of {@link ServiceConnectionManager}: the connections that share it, the binding and its state
 * (1 connected, 2 disconnected, 3 connecting).
 */
public final class ServiceConnectionState implements ServiceConnection {
    public final HashMap connections = new HashMap();
    /**
     * The state starts as disconnected (2).
     */
    public int state = 2;
    public boolean bound;
    public IBinder service;
    public final IntentTarget target;
    public ComponentName componentName;
    public final ServiceConnectionManager manager;

    public ServiceConnectionState(ServiceConnectionManager manager, IntentTarget target) {
        this.manager = manager;
        this.target = target;
    }

    public final void connect(String caller, Executor executor) {
        this.state = 3;
        ServiceConnectionManager manager = this.manager;
        // The bind result is kept in bound; BIND_AUTO_CREATE creates the service if it is not
        // running.
        this.bound = manager.tracker.doBindService(manager.applicationContext, caller,
                this.target.resolveIntent(manager.applicationContext), this, Context.BIND_AUTO_CREATE, executor);
        if (this.bound) {
            // Message 1 is keyed by the target and sent after maxDelayMillis unless a service
            // callback removes it first.
            manager.handler.sendMessageDelayed(manager.handler.obtainMessage(1, this.target), manager.maxDelayMillis);
        } else {
            // A failed bind goes back to disconnected, and the connection is still passed to the
            // tracker's unbindService.
            this.state = 2;
            manager.tracker.unbindService(manager.applicationContext, this);
        }
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        synchronized (this.manager.connectionStatus) {
            this.manager.handler.removeMessages(1, this.target);
            this.service = binder;
            this.componentName = name;
            // Each shared connection gets the binder, and the state becomes connected only after
            // all of them have been told.
            Iterator it = this.connections.values().iterator();
            while (it.hasNext()) {
                ((ServiceConnection) it.next()).onServiceConnected(name, binder);
            }
            this.state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        synchronized (this.manager.connectionStatus) {
            this.manager.handler.removeMessages(1, this.target);
            this.service = null;
            // The component name is kept even on disconnect, while the binder is cleared.
            this.componentName = name;
            Iterator it = this.connections.values().iterator();
            while (it.hasNext()) {
                ((ServiceConnection) it.next()).onServiceDisconnected(name);
            }
            this.state = 2;
        }
    }
}
