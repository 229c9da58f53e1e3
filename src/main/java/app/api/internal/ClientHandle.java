/*
 * Owns one Api.Client per registration and drives it from the manager's handler thread. Calls
 * arrive through enqueueCall, wait in pendingCalls while the client is disconnected, and are run
 * by drainQueue once the connection is reported. onConnected and onConnectionSuspended re-post
 * themselves onto that handler when called from another thread, and most methods check for the
 * handler thread before they touch the queue, lastFailure or the suspended flag. Delayed handler
 * messages carry the timers: 9 and 11 after a suspension, 12 for the idle heartbeat, 15 and 16 for
 * missing features, and 19 after a GmsClient failure. A failure either fails queued calls, goes to
 * error resolution, schedules a retry, or is kept in lastFailure for the next enqueue.
 */
package app.api.internal;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Objects;
import java.util.Set;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

import app.api.Api;
import api.GoogleApi;
import app.api.UnsupportedFeatureException;
import app.base.ClientSettings;
import app.base.ObjectHelper;
import app.base.Preconditions;
import app.base.ServiceClient;
import app.collection.ParamMap;
import app.collection.ParamMapImpl;
import app.common.ApiStatus;
import app.common.VersionInfo;
import handlers.BaseHandler;
import app.service.GmsClient;
import signin.api.SignInClientApi;
import app.signin.ClientFactory;
import app.strings.StringDecoder;

/**
 * Wrapper around Api.Client that manages the lifecycle of the underlying service connection and
 * queues calls until the client is connected.
 */
public final class ClientHandle<O extends Api.ApiOptionsKey> implements ApiConnectionCallbacks, FailureListener {

    /**
     * Built in the constructor with this handle passed as both callback arguments, so its
     * connection events come back to onConnected, onConnectionSuspended and onConnectionFailed.
     */
    public final @NotOnlyInitialized
    Api.Client client;
    public final ApiKey<O> apiKey;
    public final ClientManager manager;
    /**
     * Queue of calls waiting for the client to connect.
     */
    public final LinkedList pendingCalls;
    /**
     * Tracks results of calls already dispatched. Suspension and abortAll cancel what it holds,
     * and disconnectIfIdle treats a non-empty tracker as busy.
     */
    public final ResultTracker pendingResults;
    /**
     * Missing features that have already been reported.
     */
    public final ArrayList resolvedFeatures;
    /**
     * Keyed by ListenerKey. A non-empty map keeps disconnectIfIdle from disconnecting, and
     * abortAll queues one unregister call per key.
     */
    public final HashMap listenerRegistrations;
    public final HashSet subscriptions;
    /**
     * Passed along with error statuses to manager.resolveError and ResolutionInfo, so the
     * resolution can be tied back to this registration.
     */
    public final int clientIndex;
    public final SignInClient signInHelper;
    /**
     * Set while a suspension's timers (messages 9 and 11) may be pending. cancelSuspendTimers
     * removes them only when this flag is set, and handleConnectionFailed schedules a retry
     * instead of failing calls when it is set.
     */
    public boolean suspended;
    /**
     * Failure kept when a connection fails with nothing queued. enqueueCall reuses it instead of
     * reconnecting when it has a resolution.
     */
    public ApiStatus lastFailure;
    public int retryCount;

    public ClientHandle(ClientManager manager, GoogleApi<O> registration) {
        this.manager = manager;
        pendingCalls = new LinkedList();
        subscriptions = new HashSet();
        listenerRegistrations = new HashMap();
        resolvedFeatures = new ArrayList();
        lastFailure = null;
        retryCount = 0;
        Looper looper = manager.handler.getLooper();
        ClientSettings clientSettings = registration.settingsBuilder().build();
        Api.ClientBuilder clientBuilder = registration.api.builder;
        Preconditions.checkNotNull(clientBuilder);
        // The client gets the manager handler's looper, so its callbacks run on the same thread
        // that owns the queue.
        Api.Client client1 = clientBuilder.build(registration.context, looper, clientSettings,
                registration.options, this, this);
        String endpointName = registration.endpointName;
        if ((endpointName != null) && (client1 instanceof ServiceClient)) {
            ((ServiceClient) client1).endpointName = endpointName;
        }
        if ((endpointName != null) && (client1 instanceof StubConnection)) {
            Objects.requireNonNull((StubConnection) client1);
        }
        this.client = client1;
        this.apiKey = registration.apiKey;
        pendingResults = new ResultTracker();
        clientIndex = registration.clientIndex;
        // A sign-in helper exists only for clients that need an account; connect and
        // handleConnectionFailed check requiresAccount or null before they use it.
        if (client.requiresAccount()) {
            Context context = manager.context;
            BaseHandler handler = manager.handler;
            ClientSettings signInclientSettings = registration.settingsBuilder().build();
            signInHelper = new SignInClient(context, handler, signInclientSettings);
        } else {
            signInHelper = null;
        }
    }

    @Override
    public final void onConnected() {
        // Runs the connected work inline only on the manager's looper; from any other thread it
        // posts a runnable to that handler instead.
        if (Looper.myLooper() == manager.handler.getLooper()) {
            handleConnected();
        } else {
            manager.handler.post(new TaggedRunnable(this, 0));
        }
    }

    /**
     * Returns the first requested feature that the client lacks or only has in an older version.
     */
    public final VersionInfo findMissingFeature(VersionInfo[] availableFeatures) {
        // A null or empty request needs nothing, so it returns null and the call can run.
        if (availableFeatures != null && availableFeatures.length != 0) {
            VersionInfo[] enabledFeatures = this.client.getAvailableFeatures();
            // A client that reports null features is treated as having none, so every requested
            // feature counts as missing.
            if (enabledFeatures == null) {
                enabledFeatures = new VersionInfo[0];
            }
            int clientVersion = enabledFeatures.length;
            // Indexes the client's features by name so that each requested feature needs one
            // lookup.
            ParamMap enabledFeaturesSet = new ParamMapImpl<>(clientVersion);

            for (int index = 0; index < clientVersion; ++index) {
                VersionInfo feature = enabledFeatures[index];
                enabledFeaturesSet.put(feature.name, feature.getVersion());
            }

            for (VersionInfo feature : availableFeatures) {
                Long enabledVersion = (Long) enabledFeaturesSet.getOrDefault(feature.name, null);
                // A feature is missing when its name is absent or the client's version is lower.
                // For example, if the client has version 3 of a feature, a request for version 2
                // passes and a request for version 4 returns that feature.
                if (enabledVersion == null || enabledVersion < feature.getVersion()) {
                    return feature;
                }
            }
        }

        return null;
    }

    public final void failSubscriptions(ApiStatus connect) {
        Iterator iterator = subscriptions.iterator();
        if (iterator.hasNext()) {
            ClientRequest req = (ClientRequest) iterator.next();
            if (ObjectHelper.equal(connect, ApiStatus.UNKNOWN)) {
                client.getEndpointName();
            }
            Objects.requireNonNull(req);
            throw null;
        }

        subscriptions.clear();
    }

    /**
     * Fails all pending calls with the given status.
     */
    public final void failWithStatus(Status status) {
        // Passes fallback as false, so every queued call fails, not only those with statusCode 2.
        Preconditions.checkHandlerThread(this.manager.handler);
        this.failPending(status, null, false);
    }

    /**
     * Fails pending calls; exactly one of status and throwable must be given.
     *
     * @param status    The error status.
     * @param throwable The error to fail with when status is null.
     * @param fallback  If true, only calls whose statusCode is 2 are failed.
     */
    public final void failPending(Status status, Exception throwable, boolean fallback) {
        Preconditions.checkHandlerThread(this.manager.handler);
        // Each side is 1 when its argument is null. Both null (1 == 1) or both given (0 == 0)
        // throws, so exactly one of status or throwable must be non-null.
        if ((status != null ? 0 : 1) == (throwable == null ? 1 : 0)) {
            throw new IllegalArgumentException(StringDecoder.decode("",
                    ""));
        } else {
            Iterator it = this.pendingCalls.iterator();
            while (it.hasNext()) {
                BaseApiCall call = (BaseApiCall) it.next();
                // With fallback set, calls whose statusCode is not 2 are skipped and stay queued
                // for the later steps of handleConnectionFailed.
                if (fallback && call.statusCode != 2) {
                    continue;
                }
                if (status != null) {
                    call.failWithStatus(status);
                } else {
                    call.failWithException(throwable);
                }
                // Removes through the iterator so the queue can shrink while it is being walked.
                it.remove();
            }
        }
    }

    /**
     * Runs queued calls while the client stays connected.
     */
    public final void drainQueue() {
        // Iterates over a copy because a successful call is removed from the live queue inside the
        // loop.
        ArrayList<BaseApiCall> pendingCalls = new ArrayList(this.pendingCalls);
        int pendingListSize = pendingCalls.size();

        for (int i = 0; i < pendingListSize; ++i) {
            BaseApiCall call = (BaseApiCall) pendingCalls.get(i);
            // Stops as soon as the client drops, for example after executeCall hits a
            // DeadObjectException. The remaining calls stay queued for the next connection.
            if (!this.client.isConnected()) {
                return;
            }
            // A false result means a missing feature is being resolved, so the call stays in the
            // queue.
            if (this.tryExecute(call)) {
                this.pendingCalls.remove(call);
            }
        }
    }

    public final void handleConnected() {
        // Clears the old failure and the suspend timers before draining, so a stale failure or a
        // pending message 9 or 11 does not act on the fresh connection.
        clearLastFailure();
        failSubscriptions(ApiStatus.UNKNOWN);
        cancelSuspendTimers();
        Iterator registrations = listenerRegistrations.values().iterator();
        if (registrations.hasNext()) {
            Objects.requireNonNull((ListenerRegistration) registrations.next());
            throw null;
        }
        drainQueue();
        // Starting the heartbeat after the drain times idleness from the last dispatched call.
        scheduleHeartbeat();
    }

    public final void handleConnectionSuspended(int cause) {
        clearLastFailure();
        this.suspended = true;
        // Cancels every tracked result with status code 20. The message carries extra detail for
        // causes 1 and 3 and the endpoint name when one is set.
        ResultTracker resultTracker = this.pendingResults;
        String endpointName = this.client.getEndpointName();
        StringBuilder reason = new StringBuilder(StringDecoder.decode("",
                ""));
        if (cause == 1) {
            reason.append(StringDecoder.decode("", ""));
        } else if (cause == 3) {
            reason.append(StringDecoder.decode("", ""));
        }
        if (endpointName != null) {
            reason.append(StringDecoder.decode("", ""));
            reason.append(endpointName);
        }
        resultTracker.cancelAll(true, new Status(20, reason.toString()));
        Handler handler = this.manager.handler;
        // Queues message 9 for this apiKey after 5 seconds and message 11 after 120 seconds.
        // cancelSuspendTimers removes both when the client reconnects.
        Message reconnectMessage = Message.obtain(handler, 9, this.apiKey);
        handler.sendMessageDelayed(reconnectMessage, 5000L);
        Handler timeoutHandler = this.manager.handler;
        Message timeoutMessage = Message.obtain(timeoutHandler, 11, this.apiKey);
        timeoutHandler.sendMessageDelayed(timeoutMessage, 120000L);
        // Clears the registry's errorCodes, as handleConnectionFailed also does.
        this.manager.clientRegistry.errorCodes.clear();
        Iterator registrations = this.listenerRegistrations.values().iterator();
        if (registrations.hasNext()) {
            Objects.requireNonNull((ListenerRegistration) registrations.next());
            throw null;
        }
    }

    public final void scheduleHeartbeat() {
        // Removing the pending message 12 for this apiKey first leaves at most one in flight, so
        // each call pushes the deadline back by manager.timeoutMs.
        this.manager.handler.removeMessages(12, this.apiKey);
        Handler handler = this.manager.handler;
        handler.sendMessageDelayed(handler.obtainMessage(12, this.apiKey), this.manager.timeoutMs);
    }

    public final void executeCall(BaseApiCall call) {
        // Registers the call with the result tracker before dispatch, together with whether the
        // client needs an account.
        call.setRunning(this.pendingResults, this.requiresSignIn());

        try {
            call.dispatch(this);
        } catch (DeadObjectException e) {
            this.onConnectionSuspended(1);
            this.client.disconnect(StringDecoder.decode("",
                    ""));
        }
    }

    public final void cancelSuspendTimers() {
        // Removes messages 11 and 9 only when a suspension set the flag, then clears it so a
        // second call does nothing.
        if (this.suspended) {
            this.manager.handler.removeMessages(11, this.apiKey);
            this.manager.handler.removeMessages(9, this.apiKey);
            this.suspended = false;
        }
    }

    /**
     * Runs the call if the client supports all features it needs.
     *
     * @return false if the call has to stay queued until a missing feature is resolved
     */
    public final boolean tryExecute(BaseApiCall baseApiCall) {
        // Calls that do not extend ApiCallBase declare no features, so they run at once.
        if (!(baseApiCall instanceof ApiCallBase)) {
            this.executeCall(baseApiCall);
            return true;
        } else {
            ApiCallBase apiCall = (ApiCallBase) baseApiCall;
            VersionInfo feature = this.findMissingFeature(apiCall.requiredFeatures(this));

            if (feature == null) {
                this.executeCall(baseApiCall);
                return true;
            } else {
                String clientName = this.client.getClass().getName();
                String featureName = feature.name;
                long featureVersion = feature.getVersion();
                int nameLength = clientName.length();
                int featureNameLength = String.valueOf(featureName).length();
                // Presizes the warning builder; String.valueOf turns a null name into "null", so
                // the length is still defined.
                StringBuilder warning = new StringBuilder(nameLength + 77 + featureNameLength);
                warning.append(clientName);
                warning.append(StringDecoder.decode("",
                        ""));
                warning.append(featureName);
                warning.append(StringDecoder.decode("", ""));
                warning.append(featureVersion);
                Log.w(android.support.v4.media.b_2.a("", "", warning, "",
                        ""), warning.toString());

                // Waits for the feature only when the manager is ready and the call asks for
                // notification; otherwise the call fails at once.
                if (this.manager.ready && apiCall.shouldNotify(this)) {
                    ApiFeatureKey featureKey = new ApiFeatureKey(this.apiKey, feature);
                    // Relies on ApiFeatureKey equality. A repeat of the same API and feature only
                    // restarts its 5-second message 15, using the key object already stored.
                    int index = this.resolvedFeatures.indexOf(featureKey);
                    if (index >= 0) {
                        ApiFeatureKey existingKey = (ApiFeatureKey) this.resolvedFeatures.get(index);
                        this.manager.handler.removeMessages(15, existingKey);
                        Handler handler = this.manager.handler;
                        Message message = Message.obtain(handler, 15, existingKey);
                        handler.sendMessageDelayed(message, 5000L);
                    } else {
                        // On the first report of a feature it stores the key, starts messages 15
                        // (5 s) and 16 (120 s), and sends status code 2 for resolution.
                        this.resolvedFeatures.add(featureKey);
                        Handler handler = this.manager.handler;
                        Message message = Message.obtain(handler, 15, featureKey);
                        handler.sendMessageDelayed(message, 5000L);
                        handler = this.manager.handler;
                        message = Message.obtain(handler, 16, featureKey);
                        handler.sendMessageDelayed(message, 120000L);
                        ApiStatus feat1RequiredStatus = new ApiStatus(2, null, null);
                        // The manager's resolveError is used only when no lifecycle error handler
                        // took the status.
                        if (!this.reportToErrorHandler(feat1RequiredStatus)) {
                            this.manager.resolveError(feat1RequiredStatus, this.clientIndex);
                        }
                    }
                    // False keeps the call queued in both enqueueCall and drainQueue.
                    return false;
                } else {
                    // Returns true after failing the call, so the caller removes it from the queue
                    // and does not wait.
                    apiCall.failWithException(new UnsupportedFeatureException(feature));
                    return true;
                }
            }
        }
    }

    public final boolean reportToErrorHandler(ApiStatus status) {
        // Checks and posts under ClientManager.lock, so the settings and tracked-key set are read
        // together with the posting of the resolution.
        synchronized (ClientManager.lock) {
            // Applies only while clientSettings is set and this apiKey is tracked; otherwise the
            // caller falls back to manager.resolveError.
            if ((this.manager.clientSettings != null) && (this.manager.trackedKeys.contains(this.apiKey))) {
                ErrorLifecycleCallback errorLifecycleCallback = this.manager.clientSettings;
                int index = this.clientIndex;
                Objects.requireNonNull(errorLifecycleCallback);
                ResolutionInfo playServices = new ResolutionInfo(status, index);
                // compareAndSet from null lets only one resolution be pending. A second status
                // that arrives meanwhile is not posted, yet the method still reports it as
                // handled.
                if (errorLifecycleCallback.pendingResolution.compareAndSet(null, playServices)) {
                    errorLifecycleCallback.apiClient.post(new ErrorResolver(errorLifecycleCallback, playServices));
                }
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Disconnects the client when it is connected and nothing is pending.
     *
     * @return true if the client was disconnected
     */
    public final boolean disconnectIfIdle(boolean connectionFails) {
        Preconditions.checkHandlerThread(this.manager.handler);
        // A client that is not connected, or has listener registrations, is never disconnected
        // here and the method returns false.
        if (this.client.isConnected() && this.listenerRegistrations.size() == 0) {
            ResultTracker resultTracker = this.pendingResults;
            boolean hasPending;
            // Outstanding results or task completions count as work in progress.
            if (resultTracker.pendingResults.isEmpty() && resultTracker.taskCompletions.isEmpty()) {
                hasPending = false;
            } else {
                hasPending = true;
            }

            if (hasPending) {
                // When busy and connectionFails is set, the heartbeat is re-armed so that idleness
                // is checked again after another timeoutMs.
                if (connectionFails) {
                    scheduleHeartbeat();
                }
                return false;
            }
            this.client.disconnect(StringDecoder.decode("", ""));
            return true;
        } else {
            return false;
        }
    }

    public final void clearLastFailure() {
        Preconditions.checkHandlerThread(this.manager.handler);
        this.lastFailure = null;
    }

    /**
     * Connects the client unless it is already connected or connecting.
     */
    public final void connect() {
        Preconditions.checkHandlerThread(manager.handler);

        // Returns without doing anything while a connection exists or is in progress, so repeated
        // enqueues start only one attempt.
        if (!client.isConnected()) {
            if (!client.isConnecting()) {
                try {
                    // A non-zero code from the registry is treated as a connection failure with
                    // that code, before any connection is attempted.
                    int clientAvailability = this.manager.clientRegistry.getErrorCode(this.manager.context, this.client);
                    if (clientAvailability != 0) {
                        ApiStatus status = new ApiStatus(clientAvailability, null, null);
                        String tag = StringDecoder.decode("", "");
                        String clientName = client.getClass().getName();
                        String statusText = status.toString();
                        int capacity = clientName.length() + 35 + statusText.length();
                        Log.w(tag,
                                new StringBuilder(capacity).append(StringDecoder.decode("", ""))
                                .append(clientName).append(StringDecoder.decode("", ""))
                                .append(statusText).toString());
                        handleConnectionFailed(status, null);
                        return;
                    }
                } catch (IllegalStateException e) {
                    // An IllegalStateException from the lookup is reported as status code 10.
                    handleConnectionFailed(new ApiStatus(10, null, null), e);
                    return;
                }
                // The same DynamiteLoader receives the main client's connection result and is set
                // as the sign-in helper's listener.
                DynamiteLoader connection = new DynamiteLoader(manager, client, apiKey);
                // Sign-in is set up before the main client connects. Any earlier sign-in client is
                // reset and replaced, and its session id is taken from the helper's identity hash.
                if (client.requiresAccount()) {
                    SignInClient helper = this.signInHelper;
                    Preconditions.checkNotNull(helper);
                    SignInClientApi existingClient = helper.client;
                    if (existingClient != null) {
                        ((ServiceClient) existingClient).resetState();
                    }
                    helper.clientSettings.sessionId = System.identityHashCode(helper);
                    ClientFactory factory = helper.clientFactory;
                    Context context = helper.context;
                    Looper looper = helper.handler.getLooper();

                    ClientSettings clientSettings = helper.clientSettings;
                    SignInClientApi client = factory.create(context, looper, clientSettings, clientSettings.consent, helper, helper);

                    helper.client = client;
                    helper.listener = connection;
                    Set<Scope> scopes = helper.scopes;
                    // With no scopes, a TaskRunner is posted instead of connecting the sign-in
                    // client.
                    if (scopes == null || scopes.isEmpty()) {
                        helper.handler.post(new TaskRunner(helper, 0));
                    } else {
                        ServiceClient signInClient = (ServiceClient) helper.client;
                        signInClient.connect(signInClient.new ResponseCallback());
                    }
                }
                try {
                    // A SecurityException from connect is reported as status code 10, the same as
                    // a failed lookup.
                    client.connect(connection);
                } catch (SecurityException exception) {
                    handleConnectionFailed(new ApiStatus(10, null, null), exception);
                }
            }
        }

    }

    /**
     * Runs the call now if connected, otherwise queues it and starts connecting.
     *
     * @param baseApiCall the call to run once connected
     */
    public final void enqueueCall(BaseApiCall baseApiCall) {
        Preconditions.checkHandlerThread(this.manager.handler);
        // A connected client runs the call now. Success re-arms the idle heartbeat, while a wait
        // for a missing feature queues the call.
        if (this.client.isConnected()) {
            if (tryExecute(baseApiCall)) {
                scheduleHeartbeat();
            } else {
                this.pendingCalls.add(baseApiCall);
            }
        } else {
            this.pendingCalls.add(baseApiCall);
            // Reconnects unless the stored failure has a resolution; in that case the failure is
            // handled again now that a call is waiting.
            if ((this.lastFailure == null) || (!this.lastFailure.hasResolution())) {
                this.connect();
            } else {
                handleConnectionFailed(this.lastFailure, null);
            }
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        // Same thread rule as onConnected: runs inline on the manager's looper, otherwise posts a
        // ClientRunnable with the cause.
        if (Looper.myLooper() == this.manager.handler.getLooper()) {
            this.handleConnectionSuspended(cause);
        } else {
            this.manager.handler.post(new ClientRunnable(this, cause));
        }
    }

    /**
     * Handles a failed connection on the manager's handler thread.
     *
     * @param clientCause The cause of the failure.
     * @param exception   The exception that caused the failure, if any.
     */
    public final void handleConnectionFailed(ApiStatus clientCause, Exception exception) {
        Preconditions.checkHandlerThread(this.manager.handler);
        SignInClient helper = this.signInHelper;
        // Resets any sign-in client so that the next connect starts a fresh one.
        if (helper != null) {
            SignInClientApi signInClient = helper.client;
            if (signInClient != null) {
                ((ServiceClient) signInClient).resetState();
            }
        }
        clearLastFailure();
        manager.clientRegistry.errorCodes.clear();
        failSubscriptions(clientCause);
        // A GmsClient failure with any code except 24 sets manager.disabled and sends message 19
        // after 300000 ms, which is five minutes.
        if (client instanceof GmsClient) {
            if (clientCause.statusCode != 24) {
                ClientManager clientManager = this.manager;
                clientManager.disabled = true;
                clientManager.handler.sendMessageDelayed(clientManager.handler.obtainMessage(19), 300000L);
            }
        }
        // Code 4 fails every queued call with the manager's timeout status and skips the
        // resolution path.
        if (clientCause.statusCode == 4) {
            failWithStatus(ClientManager.timeoutStatus);
        } else {
            if (!pendingCalls.isEmpty()) {
                // An exception takes precedence: every queued call fails with it.
                if (exception != null) {
                    Preconditions.checkHandlerThread(manager.handler);
                    failPending(null, exception, false);
                } else {
                    // Before the manager is ready, no resolution is attempted and every queued
                    // call fails with the status from createStatus.
                    if (!manager.ready) {
                        Status bestErrorToUserStatus = ClientManager.createStatus(apiKey, clientCause);
                        failWithStatus(bestErrorToUserStatus);
                    } else {
                        Status genericErrorToUserStatus = ClientManager.createStatus(apiKey, clientCause);
                        // First fails only the calls with statusCode 2; if none remain, nothing is
                        // left to resolve.
                        failPending(genericErrorToUserStatus, null, true);
                        if (pendingCalls.isEmpty()) {
                            return;
                        } else if (reportToErrorHandler(clientCause)) {
                            return;
                        } else if (!manager.resolveError(clientCause, clientIndex)) {
                            // Code 18 counts as a suspension, so the calls stay queued and message
                            // 9 is sent after 5 seconds instead of failing them.
                            if (clientCause.statusCode == 18) {
                                suspended = true;
                            }
                            if (suspended) {
                                manager.handler.sendMessageDelayed(Message.obtain(manager.handler, 9,
                                        apiKey), 5000L);
                            } else {
                                Status bestErrorToUserStatus = ClientManager.createStatus(apiKey, clientCause);
                                failWithStatus(bestErrorToUserStatus);
                            }
                        }
                    }
                }
            } else {
                // With nothing queued, the failure is only remembered; enqueueCall checks it
                // before it reconnects.
                lastFailure = clientCause;
            }
        }
    }

    public final void abortAll() {
        Preconditions.checkHandlerThread(this.manager.handler);
        // Fails the queued calls first, then cancels tracked results with false, unlike the true
        // used on suspension.
        Status status = ClientManager.cancelledStatus;
        this.failWithStatus(status);
        ResultTracker resultTracker = this.pendingResults;
        Objects.requireNonNull(resultTracker);
        resultTracker.cancelAll(false, status);
        // Takes a copy of the keys, because the enqueueCall below may change the registrations
        // while this loop runs.
        ListenerKey[] listenerKeys = (ListenerKey[]) this.listenerRegistrations.keySet().toArray(new ListenerKey[0]);

        int keyCount = listenerKeys.length;
        for (int index = 0; index < keyCount; ++index) {
            ListenerKey listenerKey = listenerKeys[index];
            // Each unregister call goes through enqueueCall, so it runs now if connected or is
            // queued and starts a connection.
            this.enqueueCall(new UnregisterCall(listenerKey, new TaskCompletionSource<>()));
        }

        this.failSubscriptions(new ApiStatus(4, null, null));
        // Tells a still-connected client through deliverResponse with a listener bound to this
        // handle.
        if (this.client.isConnected()) {
            this.client.deliverResponse(new ClientConnectionListener(this));
        }
    }

    /**
     * Has no thread hop of its own; handleConnectionFailed starts with the handler-thread check.
     */
    @Override
    public final void onConnectionFailed(ApiStatus status) {
        handleConnectionFailed(status, null);
    }

    /**
     * Passed to setRunning for each dispatched call.
     */
    public final boolean requiresSignIn() {
        return this.client.requiresAccount();
    }

}
