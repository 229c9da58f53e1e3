/*
 * Collects ad request signals through a pooled service connection and reports results and errors
 * to a Config object as named events. collectSignals stores the config, calls initialize lazily to
 * verify the signature and build the ClientPool, then submits the signal request. EventHandler
 * later receives status codes and either updates responseId or clears state. buildRequest chooses
 * the cached tag or the response id. reportError and emit both go through dispatch, which queues a
 * DispatchRunnable on a background executor.
 */
package ad.overlay;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.remote2.AdSdk;

import app.core2.BackgroundExecutors;
import app.core2.BundleTaskCallback;
import app.core2.Config;
import app.core2.ConstantTable;
import app.core2.IntStringKey;
import app.core2.KeyValueSource;
import app.core2.ServiceConnector2;
import app.core2.SignalKeyValue;
import app.core2.AdSessionSpec;
import app.core2.SignatureVerifier;
import app.core2.TaggedLogger2;

import ads.webview.AdServices;

import app.support.ClientPool;

import app.text.StringDecoder;

import app.util.DebugLog;

import java.util.HashMap;
import java.util.Map;

public final class AdRequestManager {
    public Config webView = null;
    public boolean initialized = false;
    /**
     * Set by EventHandler from status labels when signal ids are off. buildRequest uses it as the
     * fallback id.
     */
    public String responseId = null;
    public EventHandler eventHandler;

    public ClientPool client = null;

    /**
     * Tag of the last signal request, stored only when the request-signal-id setting is on.
     */
    public String cachedSignal = null;

    public final void reportError(String message, String errorMessage) {
        DebugLog.logChunked(message);
        // Without a config there is no listener for the event, so only the local log is written.
        if (this.webView == null) {
            return;
        }
        HashMap<String, String> payload = new HashMap<>();
        payload.put(StringDecoder.decode("", ""), message);
        payload.put(StringDecoder.decode("", ""), errorMessage);
        dispatch(StringDecoder.decode("", ""), payload);
    }

    public final void collectSignals(Config config, AdSessionSpec signalRequest) {
        if (config == null) {
            reportError(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            return;
        }
        this.webView = config;
        // initialize runs until it first succeeds. EventHandler clears initialized on code 8157,
        // so the next call sets everything up again.
        if (!this.initialized && !initialize(config.getContext())) {
            reportError(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            return;
        }
        if ((Boolean) AdSdk.instance.settings.get(ConstantTable.USE_REQUEST_SIGNAL_ID)) {
            this.cachedSignal = signalRequest.getTag();
        }
        if (this.eventHandler == null) {
            this.eventHandler = new EventHandler(this);
        }
        // Returns without reporting anything when no pool exists.
        if (this.client == null) {
            return;
        }
        EventHandler handler = this.eventHandler;
        ServiceConnector2 connector = (ServiceConnector2) this.client.target;
        if (connector.serviceClient == null) {
            TaggedLogger2 logger = ServiceConnector2.logger;
            Object[] args = {StringDecoder.decode("", "")};
            logger.logError(StringDecoder.decode("", ""), args);
        } else if (signalRequest.getTag() == null) {
            ServiceConnector2.logger.logError(StringDecoder.decode("", ""));
            handler.handleEvent(new IntStringKey(8160, null));
        } else {
            TaskCompletionSource source = new TaskCompletionSource<>();
            connector.serviceClient.submit(new BundleTaskCallback(connector, source, signalRequest, handler, source), source);
        }
    }

    /**
     * synchronized, so concurrent calls build the pool one at a time. Returns false and leaves
     * initialized false when the signature check fails or ServiceConnector2 construction throws a
     * NullPointerException.
     */
    public final synchronized boolean initialize(Context context) {
        if (!SignatureVerifier.verify(context)) {
            return false;
        }
        try {
            // Uses the application context, which outlives any activity. Falls back to the given
            // context when getApplicationContext returns null.
            Context applicationContext = context.getApplicationContext();
            if (applicationContext != null) {
                context = applicationContext;
            }
            this.client = new ClientPool(new ServiceConnector2(context), 10);
        } catch (NullPointerException e) {
            DebugLog.logChunked(StringDecoder.decode("", ""));
            AdServices.instance.appContextHolder.reportException(e, StringDecoder.decode("", ""));
        }
        if (this.client == null) {
            this.initialized = false;
            return false;
        }
        if (this.eventHandler == null) {
            this.eventHandler = new EventHandler(this);
        }
        this.initialized = true;
        return true;
    }

    public final KeyValueSource buildRequest() {
        String signalId = null;
        String requestId = null;
        // Order of preference: the cached tag (setting on and tag non-empty), then responseId.
        // With neither, an error is reported and both ids stay null in the returned
        // SignalKeyValue.
        if ((Boolean) AdSdk.instance.settings.get(ConstantTable.USE_REQUEST_SIGNAL_ID) && !TextUtils.isEmpty(this.cachedSignal)) {
            requestId = this.cachedSignal;
        } else if (this.responseId != null) {
            signalId = this.responseId;
        } else {
            reportError(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }
        return new SignalKeyValue(signalId, requestId);
    }

    public final void emit(String event) {
        dispatch(event, new HashMap<>());
    }

    public final void dispatch(String event, Map payload) {
        // The trailing 0 selects DispatchRunnable's event branch.
        BackgroundExecutors.executor.execute(new DispatchRunnable(this, event, payload, 0));
    }
}
