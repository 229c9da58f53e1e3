/*
 * Receives both Android's raw binding callbacks and the client's connection callbacks for the
 * analytics service client in owner. It keeps a connected flag and a service reference, which
 * binding failures, connection errors and failed connections reset. Each callback first asserts it
 * is on the main thread and hands the real work to the manager's task executor. On binding, the
 * binder's interface descriptor is checked. A same-process IMeasurementService is used directly,
 * any other binder is wrapped in MeasurementServiceProxy, and an unusable binder is unbound.
 */
package app.measurement;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import velvotor.VelvoTorResetTask;
import velvotor.VelvoTorTask;
import app.base.Preconditions;
import app.base.ServiceClient;
import app.common.ApiStatus;
import app.connection2.ConnectionTracker;
import app.core2.DispatchTask;
import app.text.StringDecoder;

public final class ServiceConnectionHandler implements ServiceConnection, ServiceClient.ConnectionCallbacks, ServiceClient.OnConnectionFailedListener {

    public final AnalyticsServiceClient owner;
    /**
     * Both fields are volatile so that reads outside the synchronized blocks see writes made on
     * the main thread.
     */
    public volatile boolean connected;
    public volatile MeasurementServiceClient service;

    public ServiceConnectionHandler(AnalyticsServiceClient owner) {
        this.owner = owner;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        Preconditions.checkMainThread(StringDecoder.decode("", ""));
        // This is the same monitor that onConnected and onConnectionFailed use, so the state
        // updates do not interleave.
        synchronized(this) {
            if (binder == null) {
                this.connected = false;
                this.owner.manager.getLogger().errorLogger.logMessage(StringDecoder.decode("", ""));
            } else {
                IMeasurementService measurementService = null;

                try {
                    String descriptor;
                    // The descriptor is assigned inside the test so that the mismatch branch can
                    // log the value actually received.
                    if (StringDecoder.decode("", "").equals(descriptor = binder.getInterfaceDescriptor())) {
                        // queryLocalInterface returns the object itself only when the service
                        // lives in this process. Any other binder is wrapped in a proxy.
                        IInterface localInterface = binder.queryLocalInterface(StringDecoder.decode("", ""));
                        if (localInterface instanceof IMeasurementService) {
                            measurementService = (IMeasurementService)localInterface;
                        } else {
                            measurementService = new MeasurementServiceProxy(binder);
                        }

                        this.owner.manager.getLogger().verboseLogger.logMessage(StringDecoder.decode("", ""));
                    } else {
                        this.owner.manager.getLogger().errorLogger.logWithArg(StringDecoder.decode("", ""), descriptor);
                    }
                } catch (RemoteException e) {
                    // A RemoteException leaves measurementService null, which leads to the unbind
                    // below.
                    this.owner.manager.getLogger().errorLogger.logMessage(StringDecoder.decode("", ""));
                }

                if (measurementService == null) {
                    this.connected = false;

                    // No usable interface: release the binding
                    try {
                        // Android throws IllegalArgumentException when the connection is not
                        // registered. That case is ignored here.
                        ConnectionTracker.getInstance().unbindService(this.owner.manager.context, this.owner.serviceConnection);
                    } catch (IllegalArgumentException e) {
                    }
                } else {
                    // The interface is delivered on the executor, not on the main thread.
                    this.owner.manager.getTaskExecutor().post(new DispatchTask(this, measurementService, 4));
                }
            }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        Preconditions.checkMainThread(StringDecoder.decode("", ""));
        this.owner.manager.getLogger().debugLogger.logMessage(StringDecoder.decode("", ""));
        // A disconnect changes no fields here. The component name goes to a posted task.
        this.owner.manager.getTaskExecutor().post(new VelvoTorTask(this, name, 2));
    }

    @Override
    public final void onConnected() {
        Preconditions.checkMainThread(StringDecoder.decode("", ""));
        synchronized(this) {
            try {
                Preconditions.checkNotNull(this.service);
                // If fetching the interface throws DeadObjectException or IllegalStateException,
                // the catch below clears service and connected so no stale reference remains.
                final IMeasurementService measurementService = (IMeasurementService)this.service.getConnectedInterface();
                this.owner.manager.getTaskExecutor().post(new AttachTask(this, measurementService));
            } catch (DeadObjectException | IllegalStateException e) {
                this.service = null;
                this.connected = false;
            }
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        Preconditions.checkMainThread(StringDecoder.decode("", ""));
        this.owner.manager.getLogger().debugLogger.logMessage(StringDecoder.decode("", ""));
        this.owner.manager.getTaskExecutor().post(new VelvoTorResetTask(this));
    }

    @Override
    public final void onConnectionFailed(ApiStatus status) {
        Preconditions.checkMainThread(StringDecoder.decode("", ""));
        Logger2 logger = this.owner.manager.logger;
        Logger2 readyLogger = null;
        // The warning is logged only when the logger exists and reports done, so a failure during
        // early startup skips logging rather than using a logger that is not ready.
        if (logger != null && logger.isDone()) {
            readyLogger = logger;
        }

        if (readyLogger != null) {
            readyLogger.warnLogger.logWithArg(StringDecoder.decode("", ""), status);
        }

        // Both fields are reset under the same lock the other callbacks use before the reset task
        // is posted.
        synchronized(this) {
            this.connected = false;
            this.service = null;
        }

        this.owner.manager.getTaskExecutor().post(new SessionResetTask(this));
    }

}
