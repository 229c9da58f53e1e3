/*
 * Shares service bindings between callers. connectionStatus maps each IntentTarget to a
 * ServiceConnectionState holding every ServiceConnection registered for that target, so repeated
 * binds reuse one binding. The handler runs a ConnectionStatusCallback, which unbinds targets with
 * no connections and handles state-3 timeouts. It takes the same map lock that bindService holds.
 */
package app.base;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Looper;

import java.util.HashMap;
import java.util.concurrent.Executor;

import app.connection2.ConnectionTracker;
import app.os.HandlerBase;
import strings.StringDecoder;

import javax.annotation.concurrent.GuardedBy;

public final class ServiceConnectionManager extends ConnectionManager {

    @GuardedBy("connectionStatus")
    public final HashMap connectionStatus = new HashMap();
    public final Context applicationContext;
    public volatile HandlerBase handler;
    public final ConnectionTracker tracker;
    public final long unbindDelayMillis;
    public final long maxDelayMillis;

    public ServiceConnectionManager(Context context, Looper looper) {
        ConnectionStatusCallback callback = new ConnectionStatusCallback(this);
        this.applicationContext = context.getApplicationContext();
        this.handler = new HandlerBase(looper, callback);
        this.tracker = ConnectionTracker.getInstance();
        this.unbindDelayMillis = 5000;
        this.maxDelayMillis = 300000;
    }

    @Override
    public final boolean bindService(IntentTarget target, ServiceConnection connection, String flags, Executor executor) {
        StringDecoder.decode("", "");
        synchronized (this.connectionStatus) {
            ServiceConnectionState state = (ServiceConnectionState) this.connectionStatus.get(target);
            if (state == null) {
                state = new ServiceConnectionState(this, target);
                state.connections.put(connection, connection);
                state.connect(flags, executor);
                this.connectionStatus.put(target, state);
            } else {
                // Cancelling the code-0 message stops the delayed unbind from tearing down a
                // binding that has just gained a new user.
                this.handler.removeMessages(0, target);
                if (state.connections.containsKey(connection)) {
                    String valueOf = target.toString();
                    StringBuilder sb = new StringBuilder(valueOf.length() + 81);
                    sb.append(StringDecoder.decode("", ""));
                    sb.append(valueOf);
                    throw new IllegalStateException(sb.toString());
                }
                state.connections.put(connection, connection);
                int i = state.state;
                if (i == 1) {
                    connection.onServiceConnected(state.componentName, state.service);
                } else if (i == 2) {
                    state.connect(flags, executor);
                }
            }
            return state.bound;
        }
    }
}
