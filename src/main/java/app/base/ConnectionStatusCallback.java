/*
 * Handles the delayed messages on a ServiceConnectionManager's handler, each carrying an
 * IntentTarget in message.obj. Code 0 unbinds a target that has no connections left and removes
 * its entry from the shared connectionStatus map. Code 1 acts on a target still in state 3: it
 * logs it and calls onServiceDisconnected on its state. Both branches hold the connectionStatus
 * lock, which bindService also takes, so they cannot interleave with a bind to the same target.
 */
package app.base;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Objects;

import strings.StringDecoder;

public final class ConnectionStatusCallback implements Handler.Callback {

    public final ServiceConnectionManager manager;

    public ConnectionStatusCallback(ServiceConnectionManager acm) {
        this.manager = acm;
    }

    @Override
    public final boolean handleMessage(Message message) {
        int timeoutMessage = message.what;
        // The entry is dropped only if no connection was registered again before this message ran.
        // bindService also cancels pending code-0 messages when it reuses a target.
        if (timeoutMessage == 0) {
            synchronized (this.manager.connectionStatus) {
                IntentTarget target = (IntentTarget) message.obj;
                ServiceConnectionState state = (ServiceConnectionState) this.manager.connectionStatus.get(target);
                if (state != null && state.connections.isEmpty()) {
                    if (state.bound) {
                        StringDecoder.decode("", "");
                        // Cancelling the pending code-1 message for this target keeps the other
                        // branch from later reporting a disconnect for a binding that is being
                        // unbound here.
                        state.manager.handler.removeMessages(1, state.target);
                        ServiceConnectionManager acm = state.manager;
                        acm.tracker.unbindService(acm.applicationContext, state);
                        state.bound = false;
                        state.state = 2;
                    }
                    this.manager.connectionStatus.remove(target);
                }
            }
        } else if (timeoutMessage != 1) {
            return false;
        } else {
            synchronized (this.manager.connectionStatus) {
                IntentTarget target2 = (IntentTarget) message.obj;
                ServiceConnectionState state2 = (ServiceConnectionState) this.manager.connectionStatus.get(target2);
                if (state2 != null && state2.state == 3) {
                    String valueOf = String.valueOf(target2);
                    StringBuilder sb = new StringBuilder(valueOf.length() + 47);
                    sb.append(StringDecoder.decode("", ""));
                    sb.append(valueOf);
                    Log.e(StringDecoder.decode("", ""), sb.toString(), new Exception());
                    ComponentName componentName = state2.componentName;
                    if (componentName == null) {
                        Objects.requireNonNull(target2);
                        componentName = null;
                    }
                    // With no stored component name, one is built from the target's package name
                    // and a fixed class name, so onServiceDisconnected gets a non-null name.
                    if (componentName == null) {
                        String packageName = target2.packageName;
                        Preconditions.checkNotNull(packageName);
                        componentName = new ComponentName(packageName, StringDecoder.decode("", ""));
                    }
                    state2.onServiceDisconnected(componentName);
                }
            }
        }
        // Both handled codes return true, even when no matching state was found.
        return true;
    }
}
