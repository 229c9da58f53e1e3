/*
 * Base class for a client that binds to a remote service and moves through numbered connection
 * states kept under lock. State 1 is the idle state; 2 and 3 count as connecting; 4 is connected
 * and is the only state with a non-null service interface; 5 makes getConnectedInterface throw
 * DeadObjectException. connect enters state 2, in which setState unbinds any earlier connection
 * and binds a fresh ServiceConnectionImpl through the ConnectionManager. requestService sends a
 * GetServiceRequest through serviceEndpoint. Failures and retries are posted to the
 * CallbackHandler with the current generation as arg1; resetState and rebinding increment that
 * generation.
 */
package app.base;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.api.Scope;

import app.common.ApiStatus;
import app.common.AvailabilityChecker;
import app.common.VersionInfo;
import app.api.internal.ClassNameReporter;
import app.api.internal.ClientConnectionListener;
import strings.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.concurrent.GuardedBy;

public abstract class ServiceClient<T extends IInterface> {

    /**
     * A shared empty array, used as the feature list in each request and as the default from
     * getRequiredFeatures.
     */
    public static final VersionInfo[] NO_FEATURES;

    public volatile String endpointName = null;
    public ClientIdentity serviceInfo;
    public final ConnectionCallbacks connectionCallbacks;
    public ResultCallback connectionFailedListener;

    public final CallbackHandler handler;
    @GuardedBy("mLock")
    public ServiceConnectionImpl serviceConnection;
    @GuardedBy("mLock")
    public IInterface serviceInterface;
    public final Context context;

    public volatile String sessionId;

    /**
     * Incremented by resetState and whenever setState tears down an existing connection. Handler
     * messages, ServiceConnectionImpl and ConnectionNotifier are all created with its current
     * value.
     */
    public AtomicInteger generation;
    public final Object lock = new Object();
    public final Object serviceLock = new Object();
    @GuardedBy("mServiceBrokerLock")
    public app.base.ResultCallback serviceEndpoint;
    public final OnConnectionFailedListener failedCallbacks;
    public final int apiVersion;
    public final ConnectionManager connectionManager;
    public final AvailabilityChecker apiAvailability;
    /**
     * Pending requests; resetState clears each one's payload and then empties the list.
     */
    public final ArrayList subscriptions = new ArrayList();
    @GuardedBy("mLock")
    public int connectionState;
    public ApiStatus connectionResult;
    /**
     * Set by scheduleConnectionRetry when a retry is scheduled while in state 3.
     */
    public boolean retryPending;
    public final String callerTag;
    public volatile ExtraParcel resolvedResponse;

    public static final String DEFAULT_ACCOUNT_NAME;

    /**
     * The state is read under lock, but the message is posted after the lock is released. In state
     * 3 it sets retryPending and posts code 5; otherwise it posts code 4. Both use the current
     * generation as arg1 and 16 as arg2.
     */
    public static void scheduleConnectionRetry(ServiceClient client) {
        int status;
        synchronized (client.lock) {
            status = client.connectionState;
        }
        int responseMessage;
        if (status == 3) {
            client.retryPending = true;
            responseMessage = 5;
        } else {
            responseMessage = 4;
        }
        Handler handler2 = client.handler;
        handler2.sendMessage(handler2.obtainMessage(responseMessage, client.generation.get(), 16));
    }

    /**
     * Compare-and-set on connectionState under lock. For example, calling it with expected 2 and
     * new 4 changes the state only if nothing has moved it from 2 in the meantime; otherwise it
     * returns false and leaves the state alone.
     */
    public static boolean setStateIfMatches(ServiceClient client, int expectedState, int newState, IInterface serviceInterface) {
        synchronized (client.lock) {
            if (client.connectionState != expectedState) {
                return false;
            } else {
                client.setState(newState, serviceInterface);
                return true;
            }
        }
    }

    public static boolean isServiceClassAvailable(ServiceClient client) {
        boolean isRetryPending = client.retryPending;
        boolean isAvailable = false;
        if (isRetryPending || TextUtils.isEmpty(client.getServiceClassName()) || TextUtils.isEmpty(null)) {
            return false;
        }
        try {
            Class.forName(client.getServiceClassName());
            isAvailable = true;
        } catch (ClassNotFoundException unused) {
        }
        return isAvailable;
    }

    /**
     * All work happens under lock. Entering 1 unbinds and clears the current connection, entering
     * 2 or 3 rebinds from scratch, and entering 4 only checks the interface.
     */
    public final void setState(int newState, IInterface serviceInterface) {
        // A service interface is present exactly in the connected state
        Preconditions.checkArgument((newState != 4 ? 0 : 1) == (serviceInterface == null ? 0 : 1));
        synchronized (this.lock) {
            this.connectionState = newState;
            this.serviceInterface = serviceInterface;
            if (newState != 1) {
                if (newState == 2 || newState == 3) {
                    ServiceConnectionImpl serviceConnection2 = this.serviceConnection;
                    // An existing connection is unbound and the generation incremented before the
                    // new ServiceConnectionImpl is built. The new one therefore carries a higher
                    // generation than the one it replaces.
                    if (!(serviceConnection2 == null || this.serviceInfo == null)) {
                        String logTag = StringDecoder.decode("", "");
                        String clientName = this.serviceInfo.clientName;
                        String packageName = this.serviceInfo.packageName;
                        StringBuilder sb = new StringBuilder();
                        sb.append(StringDecoder.decode("", ""));
                        sb.append(clientName);
                        sb.append(StringDecoder.decode("", ""));
                        sb.append(packageName);
                        Log.e(logTag, sb.toString());
                        ConnectionManager acm = this.connectionManager;
                        String str = this.serviceInfo.clientName;
                        Preconditions.checkNotNull(str);
                        String className = this.serviceInfo.packageName;
                        getCallerTag();
                        // The unbind passes 4225 and the identity's names, the same values used to
                        // build the IntentTarget at bind time.
                        acm.unbindService(str, className, 4225, serviceConnection2, this.serviceInfo.allowProtected);
                        this.generation.incrementAndGet();
                    }
                    int state = this.generation.get();
                    this.serviceConnection = new ServiceConnectionImpl(this, state);
                    String clientName = StringDecoder.decode("", "");
                    String action = getStartServiceAction();
                    Object managerLock = ConnectionManager.lock;
                    boolean gmsCore = requiresGmsCore();
                    // serviceInfo is replaced before binding, so later unbinds and the failure log
                    // use the new identity.
                    this.serviceInfo = new ClientIdentity(clientName, action, gmsCore);
                    // Binding goes ahead unless allowProtected is set and getMinApkVersion is
                    // below 17895000, which throws IllegalStateException. For example, with
                    // allowProtected set, 17000000 throws and 18000000 binds.
                    if (!this.serviceInfo.allowProtected || getMinApkVersion() >= 17895000) {
                        ConnectionManager acm2 = this.connectionManager;
                        String str2 = this.serviceInfo.clientName;
                        Preconditions.checkNotNull(str2);
                        String className = this.serviceInfo.packageName;
                        String tag = getCallerTag();
                        boolean allowProtected = this.serviceInfo.allowProtected;
                        // A subclass hook that runs just before each bind attempt; the default
                        // does nothing.
                        onConnectionStarting();
                        // A failed bind does not throw. It logs a warning and posts code 7 with
                        // the current generation and a FallbackConnectTask, so the failure is
                        // handled on the handler's looper.
                        if (!acm2.bindService(new IntentTarget(str2, className, 4225, allowProtected), this.serviceConnection, tag, null)) {
                            ClientIdentity clientIdentity = this.serviceInfo;
                            String str3 = clientIdentity.clientName;
                            String str4 = clientIdentity.packageName;
                            StringBuilder sb2 = new StringBuilder(String.valueOf(str3).length() + 34 + String.valueOf(str4).length());
                            sb2.append(StringDecoder.decode("", ""));
                            sb2.append(str3);
                            sb2.append(StringDecoder.decode("", ""));
                            sb2.append(str4);
                            Log.w(StringDecoder.decode("", ""), sb2.toString());
                            int state2 = this.generation.get();
                            Handler handler2 = this.handler;
                            handler2.sendMessage(handler2.obtainMessage(7, state2, -1, new FallbackConnectTask(this, 16)));
                        }
                    } else {
                        throw new IllegalStateException(StringDecoder.decode("", "").concat(String.valueOf(this.serviceInfo.clientName)));
                    }
                } else if (newState == 4) {
                    Preconditions.checkNotNull(serviceInterface);
                    System.currentTimeMillis();
                }
            } else if (this.serviceConnection != null) {
                ConnectionManager acm3 = this.connectionManager;
                String str5 = this.serviceInfo.clientName;
                Preconditions.checkNotNull(str5);
                String className2 = this.serviceInfo.packageName;
                getCallerTag();
                acm3.unbindService(str5, className2, 4225, this.serviceConnection, this.serviceInfo.allowProtected);
                this.serviceConnection = null;
            }
        }
    }

    /**
     * Subclasses turn the bound IBinder into their typed service interface.
     */
    public abstract T createServiceInterface(IBinder iBinder);

    public abstract String getServiceClassName();

    public abstract String getStartServiceAction();

    static {
        StringDecoder.decode("", "");
        DEFAULT_ACCOUNT_NAME = StringDecoder.decode("", "");
        NO_FEATURES = new VersionInfo[0];
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
    }

    /**
     * Uses the shared ConnectionManager for the context and the default AvailabilityChecker. Both
     * callback objects are null-checked, and callerTag is null, so getCallerTag falls back to the
     * context's class name.
     */
    public ServiceClient(Context context2, Looper looper, int i, ConnectionCallbacks connectionCallbacks2, OnConnectionFailedListener onConnectionFailedListener) {
        this(context2, looper, ConnectionManager.getInstance(context2), AvailabilityChecker.INSTANCE, i, (ConnectionCallbacks) Preconditions.checkNotNull(connectionCallbacks2), (OnConnectionFailedListener) Preconditions.checkNotNull(onConnectionFailedListener), null);
    }

    /**
     * Starts in state 1 with generation 0. The looper is used only to build the CallbackHandler
     * and is not stored.
     */
    public ServiceClient(Context context2, Looper looper, ConnectionManager manager, AvailabilityChecker availability, int apiVersion2, ConnectionCallbacks callbacks, OnConnectionFailedListener failedCallbacks2, String callerTag2) {
        this.serviceEndpoint = null;
        this.connectionState = 1;
        this.connectionResult = null;
        this.retryPending = false;
        this.resolvedResponse = null;
        this.generation = new AtomicInteger(0);
        Preconditions.checkNotNull(context2, StringDecoder.decode("", ""));
        this.context = context2;
        Preconditions.checkNotNull(looper, StringDecoder.decode("", ""));
        Preconditions.checkNotNull(manager, StringDecoder.decode("", ""));
        this.connectionManager = manager;
        Preconditions.checkNotNull(availability, StringDecoder.decode("", ""));
        this.apiAvailability = availability;
        this.handler = new CallbackHandler(this, looper);
        this.apiVersion = apiVersion2;
        this.connectionCallbacks = callbacks;
        this.failedCallbacks = failedCallbacks2;
        this.callerTag = callerTag2;
    }

    public void onConnectionStarting() {
    }

    /**
     * Besides storing the name, this resets the client, which drops the connection, the pending
     * requests and the endpoint.
     */
    public final void setEndpointName(String name) {
        this.endpointName = name;
        resetState();
    }

    /**
     * Any ServiceMarker that is not a ClientConnectionListener fails the cast. The report is
     * posted to the handler reached through the listener's manager fields.
     */
    public final void deliverResponse(ServiceMarker marker) {
        ClientConnectionListener listener = (ClientConnectionListener) marker;
        listener.manager.manager.handler.post(new ClassNameReporter(listener));
    }

    public final boolean isConnectionSupported() {
        return true;
    }

    public Bundle createExtraBundle() {
        return new Bundle();
    }

    /**
     * This value drives requiresGmsCore, the 17895000 bind check and the availability check in
     * checkAvailabilityAndConnect.
     */
    public int getMinApkVersion() {
        return AvailabilityChecker.clientVersionCode;
    }

    /**
     * Stores the callback as the pending result listener, then enters state 2, which starts the
     * bind.
     */
    public final void connect(ResultCallback callback) {
        StringDecoder.decode("", "");
        this.connectionFailedListener = callback;
        setState(2, null);
    }

    public final VersionInfo[] getAvailableFeatures() {
        ExtraParcel response = this.resolvedResponse;
        // Returns null until resolvedResponse has been set.
        return response == null ? null : response.features;
    }

    public final boolean isConnecting() {
        boolean z = true;
        synchronized (this.lock) {
            int i = this.connectionState;
            if (i != 2 && i != 3) {
                z = false;
            }
        }
        return z;
    }

    public final String getEndpointName() {
        return this.endpointName;
    }

    /**
     * Throws unless the client is connected and has an identity. The returned value is the
     * identity's packageName.
     */
    public final String getRemoteServiceName() {
        if (this.isConnected() && this.serviceInfo != null) {
            return this.serviceInfo.packageName;
        }
        throw new RuntimeException(StringDecoder.decode("", ""));
    }

    public final boolean isConnected() {
        synchronized (this.lock) {
            return this.connectionState == 4;
        }
    }

    /**
     * Builds a GetServiceRequest (version 6, apiVersion, client version code and the session id),
     * then fills in package name, extras, the given scopes, an account when one is required, and
     * features. It is sent through serviceEndpoint under serviceLock. Each failure is turned into
     * a handler message instead of being thrown, except SecurityException.
     */
    public final void requestService(AccountAccessor accountAccessor, Set<Scope> scopes) {
        Bundle extras = this.createExtraBundle();
        Object creator = GetServiceRequest.CREATOR;
        int version = this.apiVersion;
        String session = this.sessionId;
        int clientVersion = AvailabilityChecker.clientVersionCode;
        Scope[] emptyScopes = GetServiceRequest.EMPTY_SCOPES;
        VersionInfo[] emptyFeatures = GetServiceRequest.EMPTY_FEATURES;
        GetServiceRequest request = new GetServiceRequest(6, version, clientVersion, null, null, emptyScopes, new Bundle(), null, emptyFeatures, emptyFeatures, true, 0, false, session);
        request.packageName = this.context.getPackageName();
        request.extras = extras;
        if (scopes != null) {
            request.scopes = scopes.toArray(new Scope[0]);
        }
        if (this.requiresAccount()) {
            Account account = this.getAccount();
            if (account == null) {
                // When account access is required but no account is given, a default Account is
                // built from fixed strings.
                account = new Account(DEFAULT_ACCOUNT_NAME, StringDecoder.decode("", ""));
            }

            request.account = account;
            if (accountAccessor != null) {
                request.accountBinder = accountAccessor.asBinder();
            }
        }

        request.features = NO_FEATURES;
        request.optionalFeatures = this.getRequiredFeatures();
        // AutoResolveClient subclasses mark the request for automatic resolution.
        if ((this instanceof AutoResolveClient)) {
            request.autoResolve = true;
        }

        try {
            synchronized (this.serviceLock) {
                app.base.ResultCallback broker = this.serviceEndpoint;
                if (broker != null) {
                    broker.startService(new ConnectionNotifier(this, this.generation.get()), request);
                } else {
                    // With no endpoint, the request is dropped after a warning, and no handler
                    // message is posted.
                    Log.w(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                }
            }
        }
        catch (DeadObjectException deadObject) {
            Log.w(StringDecoder.decode("", ""), StringDecoder.decode("", ""), deadObject);
            Handler deadHandler = this.handler;
            deadHandler.sendMessage(deadHandler.obtainMessage(6, this.generation.get(), 3));
            return;
        }
        catch (SecurityException securityException) {
            throw securityException;
        }
        catch (RemoteException | RuntimeException failure) {
            Log.w(StringDecoder.decode("", ""), StringDecoder.decode("", ""), failure);
            int currentGeneration = this.generation.get();
            Handler failureHandler = this.handler;
            // Other binder or runtime failures post code 1 with a BinderConnectTask carrying code
            // 8 and the current generation.
            failureHandler.sendMessage(failureHandler.obtainMessage(1, currentGeneration, -1, new BinderConnectTask(this, 8, null, null)));
        }
    }

    /**
     * A status of 0 connects with a ResponseCallback, which calls requestService on success. Any
     * other status returns to state 1, stores a ResponseCallback and posts code 3 with the status
     * as arg2.
     */
    public final void checkAvailabilityAndConnect() {
        ResponseCallback callback;
        int status = this.apiAvailability.checkAvailability(this.context, this.getMinApkVersion());
        if (status == 0) {
            this.connect(new ResponseCallback());
            return;
        }

        this.setState(1, null);
        callback = new ResponseCallback();
        StringDecoder.decode("", "");
        this.connectionFailedListener = callback;
        Handler statusHandler = this.handler;
        statusHandler.sendMessage(statusHandler.obtainMessage(3, this.generation.get(), status, null));
    }

    public Account getAccount() {
        return null;
    }

    public VersionInfo[] getRequiredFeatures() {
        return NO_FEATURES;
    }

    /**
     * The generation is incremented before anything else. Each pending request's payload is
     * cleared while holding that request's own monitor, and the endpoint is cleared under
     * serviceLock. setState(1) then unbinds.
     */
    public final void resetState() {
        this.generation.incrementAndGet();
        synchronized(this.subscriptions) {
            int subscriptionCount = this.subscriptions.size();
            int i = 0;
            while(i < subscriptionCount) {
                synchronized(((PendingRequest)this.subscriptions.get(i))) {
                    ((PendingRequest)this.subscriptions.get(i)).payload = null;
                }

                ++i;
            }

            this.subscriptions.clear();
        }

        synchronized(this.serviceLock) {
            this.serviceEndpoint = null;
        }

        this.setState(1, null);
    }

    public void disconnect(String reason) {
        resetState();
    }

    public Set<Scope> getScopes() {
        return Collections.emptySet();
    }

    /**
     * State 5 throws DeadObjectException and state 4 returns the interface; any other state throws
     * IllegalStateException. Calling isConnected here re-enters lock, which Java monitors allow.
     */
    public final T getConnectedInterface() throws DeadObjectException {
        synchronized(this.lock) {
            if(this.connectionState == 5) {
                throw new DeadObjectException();
            }

            if(this.isConnected()) {
                T service = (T)this.serviceInterface;
                Preconditions.checkNotNull(service, StringDecoder.decode("", ""));
                return service;
            }

            throw new IllegalStateException(StringDecoder.decode("", ""));
        }
    }

    public boolean requiresAccount() {
        return false;
    }

    public boolean requiresGmsCore() {
        // For example, 211700000 returns true and 211699999 returns false.
        return this.getMinApkVersion() >= 211700000;
    }

    public final String getCallerTag() {
        // Falls back to the context's class name when no tag was given to the constructor.
        String tag = this.callerTag == null ? this.context.getClass().getName() : this.callerTag;
        return tag;
    }

    public interface ConnectionCallbacks {
        void onConnected();

        void onConnectionSuspended(int cause);
    }

    public interface ServiceMarker {

    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ApiStatus result);
    }

    public interface ResultCallback {
        void onResult(ApiStatus result);
    }

    /**
     * On success it requests the service with getScopes and no account accessor. On failure it
     * forwards the result to failedCallbacks if one is set.
     */
    public final class ResponseCallback implements ResultCallback {
        @Override
        public final void onResult(ApiStatus result) {
            if(result.isSuccess()) {
                ServiceClient.this.requestService(null, ServiceClient.this.getScopes());
                return;
            }

            if(ServiceClient.this.failedCallbacks != null) {
                ServiceClient.this.failedCallbacks.onConnectionFailed(result);
            }
        }
    }

}
