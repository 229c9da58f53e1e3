/*
 * Provides one shared tracker through which services are bound and unbound. Non-exempt connections
 * are recorded in a map when binding starts, and the record is removed again if binding fails or
 * throws. unbindService uses that record to unbind the mapped connection and always removes it.
 * Before binding, doBindService reads the target package's application flags and can refuse the
 * bind. Connections marked as ExemptConnection skip tracking entirely.
 */
package app.connection2;

import app.base.ExemptConnection;
import app.base.Preconditions;

import app.instant.PackageManagerHolder;

import app.strings.StringDecoder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

public final class ConnectionTracker {
    public static final Object instanceLock = new Object();
    @Nullable
    public static volatile ConnectionTracker instance;
    /**
     * Maps each tracked connection to itself; unbindService looks up the value to unbind.
     */
    public ConcurrentHashMap connections;

    public ConnectionTracker() {
        connections = new ConcurrentHashMap();
    }

    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker connectionTracker = instance;
        Preconditions.checkNotNull(connectionTracker);
        return connectionTracker;
    }

    public static final boolean bindServiceCompat(Context context, Intent intent,
            ServiceConnection serviceConnection, int flags, @Nullable Executor executor) {
        // The executor overload exists only from API 29; on older versions, or with a null
        // executor, the executor is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && executor != null) {
            return context.bindService(intent, flags, executor, serviceConnection);
        } else {
            return context.bindService(intent, serviceConnection, flags);
        }
    }

    public final boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int flags) {
        // The context's class name serves only as a label in the duplicate-connection warning, and
        // no executor is used.
        return doBindService(context, context.getClass().getName(), intent, serviceConnection, flags, null);
    }

    public final void unbindService(Context context, ServiceConnection serviceConnection) {
        // For a tracked connection, the finally block removes the record even when the early
        // return or an exception leaves the method. Untracked and exempt connections are unbound
        // directly. Both paths ignore these three exception types, so unbinding a connection that
        // isn't bound doesn't throw.
        if (!(serviceConnection instanceof ExemptConnection) && connections.containsKey(serviceConnection)) {
            try {
                ServiceConnection that = (ServiceConnection) connections.get(serviceConnection);
                try {
                    context.unbindService(that);
                } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException illegalArgumentException) {
                }
                return;
            } finally {
                connections.remove(serviceConnection);
            }
        }
        try {
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException noSuchElementException) {
        }
    }

    public final boolean doBindService(Context context, String str, Intent intent, ServiceConnection serviceConnection, int flags, @Nullable Executor executor) {
        ComponentName componentName = intent.getComponent();
        if (componentName != null) {
            final String packageName = componentName.getPackageName();
            StringDecoder.decode("", "").equals(packageName);
            try {
                // Refuse to bind to a package that is in the stopped state
                if ((PackageManagerHolder.get(context).getApplicationInfo(packageName, 0).flags & 2097152) != 0) {
                    Log.w(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        if (!(serviceConnection instanceof ExemptConnection)) {
            // If the map already holds a different object for an equal key, only a warning is
            // logged; the bind still goes ahead and that earlier entry stays in the map.
            ServiceConnection serviceConnection2 = (ServiceConnection) this.connections.putIfAbsent(serviceConnection, serviceConnection);
            if (!(serviceConnection2 == null || serviceConnection == serviceConnection2)) {
                Object[] objArr = new Object[]{serviceConnection, str, intent.getAction()};
                Log.w(StringDecoder.decode("", ""), String.format(StringDecoder.decode("", ""), objArr));
            }
            final boolean bound;
            try {
                bound = bindServiceCompat(context, intent, serviceConnection, flags, executor);
            } catch (Throwable th) {
                // The two-argument remove deletes the entry only if it still maps to this
                // connection, and the original Throwable is rethrown.
                this.connections.remove(serviceConnection, serviceConnection);
                throw th;
            }
            if (bound) {
                return bound;
            } else {
                // A bind that returns false is unregistered, so a later unbindService takes the
                // direct path.
                this.connections.remove(serviceConnection, serviceConnection);
                return false;
            }
        }

        // Exempt connections are bound without being recorded in the map.
        return bindServiceCompat(context, intent, serviceConnection, flags, executor);
    }
}
