/*
 * Process-wide manager that keeps one ClientHandle per ApiKey and drives them from a single
 * Handler: callers post coded messages, and handleMessage creates, connects, queues calls on,
 * suspends, fails or drops handles according to the code. The clients map, unbindableKeys and the
 * idle timeout are changed mostly inside handleMessage, which keeps that work on the looper's
 * thread. An error status either becomes a user notification through resolveError or a message
 * that fails the matching handle. Telemetry configs are batched in pendingResponse and flushed
 * after a delay, or sooner when a batch has to close.
 */
package app.api.internal;

import android.app.ActivityManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.api.Status;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.concurrent.GuardedBy;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

public final class ClientManager implements Handler.Callback {

    /**
     * Open telemetry batch built by message 18 and emptied by flushTelemetry; null while no batch
     * is waiting.
     */
    public app.base.ConfigListResponse pendingResponse;
    /**
     * Created on the first telemetry log and reused after that.
     */
    public telemetry.TelemetryClient telemetryClient;
    public static final Status cancelledStatus = new Status(4, strings.StringDecoder.decode("", ""));
    public static final Status timeoutStatus = new Status(4, strings.StringDecoder.decode("", ""));
    /**
     * Guards creation of the shared instance in getInstance.
     */
    public static final Object lock = new Object();
    @GuardedBy("lock")
    public static ClientManager instance = null;
    /**
     * Delay before each client's idle-disconnect message (12) runs. Message 1 switches it between
     * 10000 and 300000 ms, and message 6 sets 300000 when the process did not start in the
     * background.
     */
    public long timeoutMs = 10000;
    /**
     * While true, isEnabled returns false; message 19 clears it.
     */
    public boolean disabled = false;
    public final Context context;
    @GuardedBy("lock")
    public ErrorLifecycleCallback clientSettings;
    @GuardedBy("lock")
    public final androidx.collection.ArraySet trackedKeys;
    /**
     * Keys of handles that required sign-in; message 10 removes and aborts those handles and
     * empties the set.
     */
    public final androidx.collection.ArraySet unbindableKeys;
    /**
     * Maps each ApiKey to its ClientHandle, at most one handle per key.
     */
    public final ConcurrentHashMap clients;
    public final AtomicInteger requestSequence;
    /**
     * Compared with each envelope's requestId; a sign-in handle accepts only calls whose id equals
     * the current value.
     */
    public final AtomicInteger requestCounter;
    @NotOnlyInitialized
    public final handlers.BaseHandler handler;
    public volatile boolean ready = false;
    public final app.common.ErrorDialogHelper availability;
    /**
     * Error codes per key, read by isEnabled.
     */
    public final app.base.ErrorCodeCache clientRegistry;

    public ClientManager(Context context, Looper looper, app.common.ErrorDialogHelper errorDialogHelper) {
        this.requestSequence = new AtomicInteger(1);
        this.requestCounter = new AtomicInteger(0);
        // Initial capacity 5 and concurrency level 1, sized for a few APIs written mainly from one
        // thread.
        this.clients = new ConcurrentHashMap(5, 0.75f, 1);
        this.clientSettings = null;
        this.trackedKeys = new androidx.collection.ArraySet(0);
        this.unbindableKeys = new androidx.collection.ArraySet(0);
        this.ready = true;
        this.context = context;
        handlers.BaseHandler baseHandler = new handlers.BaseHandler(looper, this);
        this.handler = baseHandler;
        this.availability = errorDialogHelper;
        this.clientRegistry = new app.base.ErrorCodeCache(errorDialogHelper);
        PackageManager packageManager = context.getPackageManager();
        // The device feature check is computed once per process and shared by later instances; it
        // is true only on Android O or newer when the package manager reports the system feature.
        if (util.DeviceChecks.featureCache == null) {
            util.DeviceChecks.featureCache = Boolean.valueOf(util.VersionCheck.isAtLeastO() && packageManager.hasSystemFeature(strings.StringDecoder.decode("", "")));
        }
        // ready ends false when that check passes and true otherwise.
        if (util.DeviceChecks.featureCache.booleanValue()) {
            this.ready = false;
        }
        // Lifecycle registration (message 6) runs on the handler's thread, not in the constructor.
        baseHandler.sendMessage(baseHandler.obtainMessage(6));
    }

    /**
     * Builds a Status that carries the API's name in its message and keeps the original ApiStatus
     * and its resolution PendingIntent, so the caller can still resolve the error.
     */
    public static Status createStatus(ApiKey<?> apiKey, app.common.ApiStatus apiStatus) {
        String name = apiKey.api.name;
        String statusText = String.valueOf(apiStatus);
        // Presizes the builder for the name, the status text and 63 fixed characters.
        int capacity = String.valueOf(name).length() + 63 + statusText.length();
        String message = format.MessageFormatter.format("", "", new StringBuilder(capacity), name, "", "", statusText);
        PendingIntent resolution = apiStatus.resolution;
        return new Status(1, 17, message, resolution, apiStatus);
    }

    /**
     * Creates the single shared manager on first use under lock, bound to the application context
     * and to the looper of a shared handler thread. Later calls ignore their context argument.
     */
    public static ClientManager getInstance(Context context) {
        ClientManager clientManager;
        synchronized (lock) {
            if (instance == null) {
                Looper looper = app.base.ConnectionManager.getHandlerThread().getLooper();
                instance = new ClientManager(context.getApplicationContext(), looper, app.common.ErrorDialogHelper.INSTANCE2);
            }
            clientManager = instance;
        }
        return clientManager;
    }

    /**
     * Returns false when the disabled flag is set or a global config exists with enabled false.
     * Otherwise it returns true only when the cached code for key 203400000 is absent (read as -1)
     * or 0; a cached code of 2, for example, gives false.
     */
    public final boolean isEnabled() {
        if (this.disabled) {
            return false;
        }
        app.base.RequestOptions requestOptions = app.base.ConfigSingleton.getInstance().config;
        if (requestOptions != null && !requestOptions.enabled) {
            return false;
        }
        int i = this.clientRegistry.errorCodes.get(203400000, -1);
        return i == -1 || i == 0;
    }

    /**
     * Tries to show the error as a notification and returns true only if one was shown. Instant
     * apps never get one. The resolution comes from the status itself or, failing that, from an
     * intent the dialog helper builds for the status code; with neither, it returns false. The
     * notification opens GoogleApiActivity with the resolution and the client index i.
     */
    public final boolean resolveError(app.common.ApiStatus apiStatus, int i) {
        app.common.ErrorDialogHelper errorDialogHelper = this.availability;
        Context context = this.context;
        Objects.requireNonNull(errorDialogHelper);
        if (app.instant.InstantAppCache.isInstantApp2(context)) {
            return false;
        }
        PendingIntent pendingIntent = null;
        if (apiStatus.hasResolution()) {
            pendingIntent = apiStatus.resolution;
        } else {
            Intent errorResolutionIntent = errorDialogHelper.getErrorResolutionIntent(context, apiStatus.statusCode, null);
            if (errorResolutionIntent != null) {
                // 201326592 is FLAG_IMMUTABLE combined with FLAG_UPDATE_CURRENT.
                pendingIntent = PendingIntent.getActivity(context, 0, errorResolutionIntent, 201326592);
            }
        }
        if (pendingIntent == null) {
            return false;
        }
        // The outer PendingIntent uses the handler's base flags plus FLAG_UPDATE_CURRENT
        // (134217728).
        errorDialogHelper.showErrorNotification(context, apiStatus.statusCode, PendingIntent.getActivity(context, 0, GoogleApiActivity.a(context, pendingIntent, i, true), handlers.PendingIntentFlags.BASE | 134217728));
        return true;
    }

    /**
     * Returns the handle for the API's key, creating and registering one if the key is absent.
     * connect runs on every call, even for an existing handle, and sign-in handles are recorded in
     * unbindableKeys so message 10 can drop them later.
     */
    public final ClientHandle<?> getOrCreateClient(api.GoogleApi<?> googleApi) {
        ClientHandle<?> apiConnection;
        ApiKey<?> apiKey = googleApi.apiKey;
        ClientHandle<?> apiConnection2 = (ClientHandle) this.clients.get(apiKey);
        if (apiConnection2 == null) {
            apiConnection = new ClientHandle<>(this, googleApi);
            this.clients.put(apiKey, apiConnection);
        } else {
            apiConnection = apiConnection2;
        }
        if (apiConnection.requiresSignIn()) {
            this.unbindableKeys.add(apiKey);
        }
        apiConnection.connect();
        return apiConnection;
    }

    /**
     * Sends the pending batch only if its status code is positive or isEnabled is true, then
     * clears the batch in either case. For example, a batch with status 0 is dropped unsent while
     * isEnabled is false.
     */
    public final void flushTelemetry() {
        app.base.ConfigListResponse configListResponse = this.pendingResponse;
        if (configListResponse != null) {
            if (configListResponse.statusCode > 0 || isEnabled()) {
                if (this.telemetryClient == null) {
                    this.telemetryClient = new telemetry.TelemetryClient(this.context);
                }
                this.telemetryClient.log(configListResponse);
            }
            this.pendingResponse = null;
        }
    }

    /**
     * A notification shown by resolveError ends the handling. Otherwise message 5 carries i as
     * arg1, and the handler fails the handle whose clientIndex equals i.
     */
    public final void sendError(app.common.ApiStatus apiStatus, int i) {
        if (resolveError(apiStatus, i)) {
            return;
        }
        handlers.BaseHandler baseHandler = this.handler;
        baseHandler.sendMessage(baseHandler.obtainMessage(5, i, 0, apiStatus));
    }

    @Override
    public final boolean handleMessage(Message message) {
        int i = message.what;
        // Default idle timeout; message 1 replaces it with 10000 when it carries true.
        long j = 300000;
        switch (i) {
            case 1:
                if (true == ((Boolean) message.obj).booleanValue()) {
                    j = 10000;
                }
                this.timeoutMs = j;
                // Cancels every pending idle check before scheduling one per current key, so
                // checks under the old timeout do not also fire.
                this.handler.removeMessages(12);
                Iterator it = ((AbstractMap) this.clients).keySet().iterator();
                while (it.hasNext()) {
                    handlers.BaseHandler baseHandler = this.handler;
                    baseHandler.sendMessageDelayed(baseHandler.obtainMessage(12, (ApiKey) it.next()), this.timeoutMs);
                }
                return true;
            case 2:
                Objects.requireNonNull((ClientRequest) message.obj);
                throw null;
            case 3:
                // Each handle's recorded failure is cleared before it reconnects.
                for (ClientHandle apiConnection : (Collection<ClientHandle>) this.clients.values()) {
                    apiConnection.clearLastFailure();
                    apiConnection.connect();
                }
                return true;
            case 4:
            case 8:
            case 13:
                // A call for an API with no handle yet creates one first.
                MessageEnvelope messageEnvelope = (MessageEnvelope) message.obj;
                ClientHandle<?> apiConnection2 = (ClientHandle) this.clients.get(messageEnvelope.client.apiKey);
                if (apiConnection2 == null) {
                    apiConnection2 = getOrCreateClient(messageEnvelope.client);
                }
                // For a sign-in handle, an envelope whose requestId differs from requestCounter is
                // refused: its call fails with cancelledStatus and all of the handle's work is
                // aborted. For example, requestId 0 with counter 1 is refused; any other call is
                // queued on the handle.
                if (apiConnection2.requiresSignIn() && this.requestCounter.get() != messageEnvelope.requestId) {
                    messageEnvelope.request.failWithStatus(cancelledStatus);
                    apiConnection2.abortAll();
                } else {
                    apiConnection2.enqueueCall(messageEnvelope.request);
                }
                return true;
            case 5:
                int i2 = message.arg1;
                app.common.ApiStatus apiStatus = (app.common.ApiStatus) message.obj;
                ClientHandle connection = null;
                // Finds the handle whose clientIndex equals arg1, the index sent by sendError.
                for (ClientHandle candidate : (Collection<ClientHandle>) this.clients.values()) {
                    if (candidate.clientIndex == i2) {
                        connection = candidate;
                        break;
                    }
                }
                if (connection != null) {
                    // Status code 13 gets a plain Status(17, ...) built from the code's name and
                    // message, without a resolution; any other code keeps its resolution through
                    // createStatus.
                    if (apiStatus.statusCode == 13) {
                        app.common.ErrorDialogHelper errorDialogHelper = this.availability;
                        int i3 = apiStatus.statusCode;
                        Objects.requireNonNull(errorDialogHelper);
                        String codeText = app.common.ApiStatus.codeToString(i3);
                        String statusMessage = apiStatus.message;
                        int capacity = String.valueOf(codeText).length() + 69 + String.valueOf(statusMessage).length();
                        String text = format.MessageFormatter.format("", "", new StringBuilder(capacity), codeText, "", "", statusMessage);
                        connection.failWithStatus(new Status(17, text));
                    } else {
                        connection.failWithStatus(createStatus(connection.apiKey, apiStatus));
                    }
                } else {
                    // No handle has that index, so the case is logged with Log.wtf together with a
                    // stack trace.
                    StringBuilder sb = new StringBuilder(76);
                    sb.append(strings.StringDecoder.decode("", ""));
                    sb.append(i2);
                    sb.append(strings.StringDecoder.decode("", ""));
                    Log.wtf(strings.StringDecoder.decode("", ""), sb.toString(), new Exception());
                }
                return true;
            case 6:
                // Registration runs only when the application context is an Application instance.
                if (this.context.getApplicationContext() instanceof Application) {
                    ConnectionCallbacks.initialize((Application) this.context.getApplicationContext());
                    ConnectionCallbacks connectionCallbacks = ConnectionCallbacks.INSTANCE;
                    HandlerMessenger handlerMessenger = new HandlerMessenger(this);
                    Objects.requireNonNull(connectionCallbacks);
                    // The listener is added while holding the callbacks object's monitor.
                    synchronized (connectionCallbacks) {
                        connectionCallbacks.listeners.add(handlerMessenger);
                    }
                    if (!connectionCallbacks.initialized.get()) {
                        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
                        ActivityManager.getMyMemoryState(runningAppProcessInfo);
                        // getAndSet lets only the first caller set the initial state. An
                        // importance above 100 (IMPORTANCE_FOREGROUND) in this process's memory
                        // state marks it as in the background.
                        if (!connectionCallbacks.initialized.getAndSet(true) && runningAppProcessInfo.importance > 100) {
                            connectionCallbacks.inBackground.set(true);
                        }
                    }
                    // When not in the background, the idle timeout grows to 300000 ms.
                    if (!connectionCallbacks.inBackground.get()) {
                        this.timeoutMs = 300000;
                    }
                }
                return true;
            case 7:
                getOrCreateClient((api.GoogleApi) message.obj);
                return true;
            case 9:
                // Reconnects a handle that is still suspended; a key with no handle is ignored.
                if (this.clients.containsKey(message.obj)) {
                    ClientHandle apiConnection3 = (ClientHandle) this.clients.get(message.obj);
                    // Requires this to run on the manager's handler thread.
                    app.base.Preconditions.checkHandlerThread(apiConnection3.manager.handler);
                    if (apiConnection3.suspended) {
                        apiConnection3.connect();
                    }
                }
                return true;
            case 10:
                // Each listed handle is removed from the map and aborted, keys whose handle is
                // already gone are skipped, and the set is emptied afterwards.
                Iterator it3 = this.unbindableKeys.iterator();
                while (it3.hasNext()) {
                    ClientHandle removed = (ClientHandle) this.clients.remove((ApiKey) it3.next());
                    if (removed != null) {
                        removed.abortAll();
                    }
                }
                this.unbindableKeys.clear();
                return true;
            case 11:
                if (this.clients.containsKey(message.obj)) {
                    ClientHandle apiConnection4 = (ClientHandle) this.clients.get(message.obj);
                    app.base.Preconditions.checkHandlerThread(apiConnection4.manager.handler);
                    // Only a still-suspended handle is failed: its timers are cancelled, it fails
                    // with status 21 when the availability code is 18 and with 22 otherwise, and
                    // then its client is disconnected.
                    if (apiConnection4.suspended) {
                        apiConnection4.cancelSuspendTimers();
                        ClientManager clientManager = apiConnection4.manager;
                        apiConnection4.failWithStatus(clientManager.availability.getAvailabilityCode(clientManager.context) == 18 ? new Status(21, strings.StringDecoder.decode("", "")) : new Status(22, strings.StringDecoder.decode("", "")));
                        apiConnection4.client.disconnect(strings.StringDecoder.decode("", ""));
                    }
                }
                return true;
            case 12:
                // Idle check; the handle decides whether to disconnect.
                if (this.clients.containsKey(message.obj)) {
                    ((ClientHandle) this.clients.get(message.obj)).disconnectIfIdle(true);
                }
                return true;
            case 14:
                Objects.requireNonNull((ApiCallback) message.obj);
                if (this.clients.containsKey(null)) {
                    ((ClientHandle) this.clients.get(null)).disconnectIfIdle(false);
                    throw null;
                }
                throw null;
            case 15:
                ApiFeatureKey apiFeatureKey = (ApiFeatureKey) message.obj;
                if (this.clients.containsKey(apiFeatureKey.apiKey)) {
                    ClientHandle apiConnection5 = (ClientHandle) this.clients.get(apiFeatureKey.apiKey);
                    // Goes on only while the feature key is still in resolvedFeatures and the
                    // handle is not suspended; it then connects a disconnected client or drains
                    // the queue of a connected one.
                    if (!apiConnection5.resolvedFeatures.contains(apiFeatureKey) || apiConnection5.suspended) {
                        return true;
                    }
                    if (!apiConnection5.client.isConnected()) {
                        apiConnection5.connect();
                    } else {
                        apiConnection5.drainQueue();
                    }
                }
                return true;
            case 16:
                ApiFeatureKey apiFeatureKey2 = (ApiFeatureKey) message.obj;
                if (this.clients.containsKey(apiFeatureKey2.apiKey)) {
                    ClientHandle apiConnection6 = (ClientHandle) this.clients.get(apiFeatureKey2.apiKey);
                    // Acts only if the key was present, so a repeated message does nothing;
                    // pending 15 and 16 messages for the same key are cancelled.
                    if (apiConnection6.resolvedFeatures.remove(apiFeatureKey2)) {
                        apiConnection6.manager.handler.removeMessages(15, apiFeatureKey2);
                        apiConnection6.manager.handler.removeMessages(16, apiFeatureKey2);
                        app.common.VersionInfo versionInfo = apiFeatureKey2.feature;
                        // Matching calls are collected first and removed afterwards, so
                        // pendingCalls is not changed while it is being iterated. A call matches
                        // when it is an ApiCallBase whose required features include this feature,
                        // and each match fails with UnsupportedFeatureException.
                        ArrayList arrayList = new ArrayList(apiConnection6.pendingCalls.size());
                        Iterator it4 = apiConnection6.pendingCalls.iterator();
                        while (it4.hasNext()) {
                            BaseApiCall baseApiCall = (BaseApiCall) it4.next();
                            app.common.VersionInfo[] features;
                            if ((baseApiCall instanceof ApiCallBase) && (features = ((ApiCallBase) baseApiCall).requiredFeatures(apiConnection6)) != null && app.util2.MiscUtils.arrayContains(features, versionInfo)) {
                                arrayList.add(baseApiCall);
                            }
                        }
                        int size = arrayList.size();
                        for (int i4 = 0; i4 < size; i4++) {
                            BaseApiCall baseApiCall2 = (BaseApiCall) arrayList.get(i4);
                            apiConnection6.pendingCalls.remove(baseApiCall2);
                            baseApiCall2.failWithException(new app.api.UnsupportedFeatureException(versionInfo));
                        }
                    }
                }
                return true;
            case 17:
                flushTelemetry();
                return true;
            case 18:
                DeliveryPacket deliveryPacket = (DeliveryPacket) message.obj;
                // A zero delay logs this single config at once and leaves the open batch alone.
                if (deliveryPacket.delayMillis == 0) {
                    int i5 = deliveryPacket.statusCode;
                    app.base.ServiceConfig serviceConfig = deliveryPacket.config;
                    Object creator = app.base.ConfigListResponse.CREATOR;
                    app.base.ConfigListResponse configListResponse = new app.base.ConfigListResponse(i5, Arrays.asList(serviceConfig));
                    if (this.telemetryClient == null) {
                        this.telemetryClient = new telemetry.TelemetryClient(this.context);
                    }
                    this.telemetryClient.log(configListResponse);
                } else {
                    app.base.ConfigListResponse configListResponse2 = this.pendingResponse;
                    if (configListResponse2 != null) {
                        List<app.base.ServiceConfig> list = configListResponse2.configs;
                        // A different status code or a full batch closes the current batch: its
                        // scheduled flush is cancelled and it is sent now. With maxSize 2 and two
                        // configs already batched, a third packet flushes them and starts a new
                        // batch. Otherwise the config is appended and the batch keeps its original
                        // flush time.
                        if (configListResponse2.statusCode != deliveryPacket.statusCode || (list != null && list.size() >= deliveryPacket.maxSize)) {
                            this.handler.removeMessages(17);
                            flushTelemetry();
                        } else {
                            app.base.ConfigListResponse current = this.pendingResponse;
                            app.base.ServiceConfig config = deliveryPacket.config;
                            if (current.configs == null) {
                                current.configs = new ArrayList<>();
                            }
                            current.configs.add(config);
                        }
                    }
                    // A new batch starts with this packet's config, and message 17 flushes it
                    // after delayMillis.
                    if (this.pendingResponse == null) {
                        ArrayList arrayList2 = new ArrayList();
                        arrayList2.add(deliveryPacket.config);
                        Object creator = app.base.ConfigListResponse.CREATOR;
                        this.pendingResponse = new app.base.ConfigListResponse(deliveryPacket.statusCode, arrayList2);
                        handlers.BaseHandler baseHandler2 = this.handler;
                        baseHandler2.sendMessageDelayed(baseHandler2.obtainMessage(17), deliveryPacket.delayMillis);
                    }
                }
                return true;
            case 19:
                // Clearing the flag lets isEnabled pass its first check again.
                this.disabled = false;
                return true;
            default:
                StringBuilder sb2 = new StringBuilder(31);
                Log.w(com.applovin.exoplayer2.e.g.s_2.c("", "", sb2, i, "", ""), sb2.toString());
                return false;
        }
    }
}
