/*
 * Process-wide entry point for binding and releasing service connections, backed by one
 * ServiceConnectionManager created lazily under a static lock. unbindService looks up the
 * per-target state by an IntentTarget key and removes one ServiceConnection. Once none remain, it
 * posts a delayed handler message instead of acting at once. getHandlerThread lazily starts one
 * shared HandlerThread under the same lock.
 */
package app.base;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.HandlerThread;
import android.os.Message;

import app.strings.StringTable;

import java.util.concurrent.Executor;

public abstract class ConnectionManager {
  public static final Object lock = new Object();
  public static ServiceConnectionManager instance;
  public static HandlerThread handlerThread;

  public static ConnectionManager getInstance(Context context) {
    synchronized (lock) {
      // The singleton is given the application context rather than the caller's, together with the
      // main looper.
      if (instance == null) {
        instance = new ServiceConnectionManager(
            context.getApplicationContext(), context.getMainLooper());
      }
    }

    return instance;
  }

  public final void unbindService(String serviceAction, String packageNameKey, int serviceType,
      ServiceConnection connection, boolean isExplicitConnection) {
    IntentTarget connectionStatusKey =
        new IntentTarget(serviceAction, packageNameKey, serviceType, isExplicitConnection);

    // This base method assumes the runtime object is a ServiceConnectionManager; any other
    // subclass fails with ClassCastException.
    ServiceConnectionManager self = (ServiceConnectionManager) this;

    StringTable.decode("", "");

    // Lookup, removal and the emptiness check all happen under the map's own monitor, so
    // concurrent unbind calls see a consistent connection set.
    synchronized (self.connectionStatus) {
      ServiceConnectionState connectionStatus =
          (ServiceConnectionState) self.connectionStatus.get(connectionStatusKey);
      // Unbinding a target that was never bound, or a connection not registered for it, throws
      // IllegalStateException with the key's string form appended.
      if (connectionStatus == null) {
        String valueOf = connectionStatusKey.toString();
        throw new IllegalStateException(
            StringTable.decode("", "")
                .concat(valueOf));
      }

      if (!connectionStatus.connections.containsKey(connection)) {
        String valueOf = connectionStatusKey.toString();
        throw new IllegalStateException(
            StringTable.decode("", "")
                .concat(valueOf));
      }

      connectionStatus.connections.remove(connection);
      // Only removing the last connection for a target sends message 0 carrying the key, delivered
      // after unbindDelayMillis; earlier unbinds only shrink the set.
      if (connectionStatus.connections.isEmpty()) {
        Message message = self.handler.obtainMessage(0, connectionStatusKey);
        self.handler.sendMessageDelayed(message, self.unbindDelayMillis);
      }
    }
  }

  public abstract boolean bindService(
      IntentTarget connectionStatusKey, ServiceConnection connection,
      String connectionRequestMessage, Executor bindServiceExecutor);

  public static HandlerThread getHandlerThread() {
    synchronized (lock) {
      // Later calls return the same started thread, so the thread is created and started only
      // once.
      if (handlerThread != null) {
        return handlerThread;
      }

      // The second argument is the thread priority given to HandlerThread.
      handlerThread = new HandlerThread(StringTable.decode("", ""), 9);
      handlerThread.start();

      return handlerThread;
    }
  }
}
