/*
 * Handles the end of an asynchronous load. On success it turns a ParsedMessage into a call to the
 * remote callback; on failure it forwards the error text. Both paths send timing and outcome
 * events through the owning ClickUrlHandler's reporter and record the outcome on the shared
 * EventBuilder. When sampling is on and a client is found, that builder is added to the AdFormat
 * and flushed. The owner's pendingCount, flags and keys are read here, and the owner's pendingUrl
 * is filled and cached here.
 */
package ads.clicks;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;

import app.core2.AdFormat;
import app.core2.BooleanFlag;
import core.ConfigKeys;
import app.core2.EventBuilder;
import app.core2.EventCallback;
import app.core2.ICallbackService;
import app.core2.ListenableFuture;
import app.core2.Logger2;
import app.core2.ParamsBuilder;
import app.core2.ParcelableSessionInfo;
import app.core2.EventDispatcher3;
import app.core2.SamplingConfig;
import app.remote2.AdSdk;
import ads.webview.AdServices;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback that passes a parsed result to the remote callback and reports the outcome.
 */
public final class AdLoadCallback implements EventCallback {

    public final ClickUrlHandler owner;
    public final ListenableFuture listener;
    public final ParcelableSessionInfo config;
    public final ICallbackService logger;
    public final EventBuilder request;
    /**
     * Wall-clock start in milliseconds. Both callbacks report System.currentTimeMillis() minus
     * this value, so a start of 1000 and a finish at 1250 sends "250".
     */
    public final long startTime;

    public AdLoadCallback(ClickUrlHandler owner, ListenableFuture listener, ParcelableSessionInfo config, ICallbackService logger, EventBuilder request, long startTime) {
        this.owner = owner;
        this.listener = listener;
        this.config = config;
        this.logger = logger;
        this.request = request;
        this.startTime = startTime;
    }

    @Override
    public void onSuccess(Object token) {
        ParsedMessage parsed = (ParsedMessage) token;

        // Fetched first because every exit may record the request on it, including the early
        // return when result handling is off. A null client skips recording.
        AdFormat adFormat = ClickUrlHandler.fetchSignalClient(listener, config);

        BooleanFlag booleanFlag = ConfigKeys.resultHandlingEnabled;

        AdSdk adSdk = AdSdk.instance;

        // With result handling off, the parsed result is dropped. Only a status is sent and, if
        // sampling applies, the request is recorded as a failure.
        if (!((Boolean) adSdk.flags.get(booleanFlag))) {
            try {
                logger.onStatus(StringTable.StringDecoder.decode("", ""));
            } catch (RemoteException ex) {
                Logger2.errorChunked(StringTable.StringDecoder.decode("", "").concat(ex.toString()));
            }

            if (!((Boolean) SamplingConfig.enabled.get()) || adFormat == null) {
                return;
            }

            EventBuilder event = request;
            event.setErrorMessage(StringTable.StringDecoder.decode("", ""));
            event.setSuccess(false);

            adFormat.addEvent(event);
            adFormat.flush();

            return;
        }

        AdServices services = AdServices.instance;

        // Measured before any remote call, so the reported time does not include callback
        // delivery.
        long elapsed = System.currentTimeMillis() - startTime;

        try {
            // The returns inside this try still run the finally block. The request is therefore
            // recorded on the AdFormat on the null, parse-error and empty-signal exits too.
            if (parsed == null) {
                // A null result still counts as success: the remote callback gets three nulls and
                // the request is marked successful.
                logger.onResult(null, null, null);
                
                EventDispatcher3 reporter = owner.reporter;
                ParamsBuilder lastAdSignal = owner.lastAdSignal;

                String key = StringTable.StringDecoder.decode("", "");
                String value = StringTable.StringDecoder.decode("", "");
                
                Pair[] params = new Pair[1];
                params[0] = new Pair<>(key, value);
                
                WebUtils.sendIfEnabled(reporter, lastAdSignal, StringTable.StringDecoder.decode("", ""), params);
                
                this.request.setSuccess(true);
                return;
            }

            JSONObject object;
            try {
                // A parse failure ends handling here. The remote side gets a status with the
                // exception text, the request keeps the exception as its cause, and the error
                // reporter is told.
                object = new JSONObject(parsed.json);
            } catch (JSONException error) {
                Logger2.warnChunked(StringTable.StringDecoder.decode("", ""));

                String description = error.toString();

                logger.onStatus(StringTable.StringDecoder.decode("", "") + description);

                EventDispatcher3 reporter = owner.reporter;
                ParamsBuilder lastAdSignal = owner.lastAdSignal;

                String key = StringTable.StringDecoder.decode("", "");
                String value = StringTable.StringDecoder.decode("", "");

                Pair[] params = new Pair[1];
                params[0] = new Pair<>(key, value);
                
                WebUtils.sendIfEnabled(reporter, lastAdSignal, StringTable.StringDecoder.decode("", ""), params);
                
                this.request.setCause(error);
                this.request.setSuccess(false);
                
                services.errorReporter.report(error, StringTable.StringDecoder.decode("", ""));
                return;
            }

            // optString with a default of "" makes a missing key and an empty value take the same
            // exit below.
            String signal = object.optString(StringTable.StringDecoder.decode("", ""), "");

            if (TextUtils.isEmpty(signal)) {
                Logger2.warnChunked(StringTable.StringDecoder.decode("", ""));

                logger.onStatus(StringTable.StringDecoder.decode("", ""));

                EventDispatcher3 reporter = owner.reporter;
                ParamsBuilder lastAdSignal = owner.lastAdSignal;

                String key = StringTable.StringDecoder.decode("", "");
                String value = StringTable.StringDecoder.decode("", "");

                Pair[] params = new Pair[1];
                params[0] = new Pair<>(key, value);

                WebUtils.sendIfEnabled(reporter, lastAdSignal, StringTable.StringDecoder.decode("", ""), params);

                this.request.setErrorMessage(StringTable.StringDecoder.decode("", ""));
                this.request.setSuccess(false);
                return;
            }

            ClickUrlHandler.dispatchSignal(owner, signal, parsed.json, owner.lastAdSignal);
            
            Bundle extras = parsed.extras;
            
            // Fills the suffix key only when getInt falls back to its -1 default, so a stored -1
            // is also replaced. Example: with no key and pendingCount at 3, extras gets 3.
            if (owner.enableSecondaryFlag && extras != null && extras.getInt(owner.adUrlSuffix, -1) == -1) {
                extras.putInt(owner.adUrlSuffix, owner.pendingCount.get());
            }

            if (owner.enableThirdParty && extras != null && TextUtils.isEmpty(extras.getString(owner.adUrlPrefix))) {
                // The user agent is computed once and cached on the owner, so later loads on the
                // same handler reuse it instead of calling getUserAgent again.
                if (TextUtils.isEmpty(owner.pendingUrl)) {
                    Context context = owner.context;
                    
                    owner.pendingUrl = services.utils.getUserAgent(context, owner.adConfig.name);
                }
                
                extras.putString(owner.adUrlPrefix, owner.pendingUrl);
            }

            // Passes the token, the raw JSON text and the possibly edited extras; a null extras is
            // passed on unchanged.
            logger.onResult(parsed.token, parsed.json, extras);

            EventDispatcher3 reporter = owner.reporter;
            ParamsBuilder lastAdSignal = owner.lastAdSignal;

            String eventName = StringTable.StringDecoder.decode("", "");
            String timeKey = StringTable.StringDecoder.decode("", "");

            String timeValue = String.valueOf(elapsed);

            Pair[] params = new Pair[2];

            params[0] = new Pair<>(timeKey, timeValue);

            String detailKey = StringTable.StringDecoder.decode("", "");

            String detailValue = StringTable.StringDecoder.decode("", "");

            BooleanFlag booleanFlag2 = ConfigKeys.detailReportingEnabled;

            // The detail value keeps its default unless detail reporting is on and the nested
            // boolean can be read. A missing object or field is logged and the default stays.
            if ((Boolean) adSdk.flags.get(booleanFlag2)) {
                try {
                    if (object.getJSONObject(StringTable.StringDecoder.decode("", "")).getBoolean(StringTable.StringDecoder.decode("", ""))) {
                        detailValue = StringTable.StringDecoder.decode("", "");
                    } else {
                        detailValue = StringTable.StringDecoder.decode("", "");
                    }
                } catch (JSONException ex2) {
                    Logger2.errorWithThrowable(StringTable.StringDecoder.decode("", ""), ex2);
                }
            }

            params[1] = new Pair<>(detailKey, detailValue);
            WebUtils.sendIfEnabled(reporter, lastAdSignal, eventName, params);

            this.request.setSuccess(true);
        } catch (RemoteException ex) {
            this.request.setCause(ex);
            this.request.setSuccess(false);

            Logger2.errorWithThrowable("", ex);
            services.errorReporter.report(ex, StringTable.StringDecoder.decode("", ""));
        } finally {
            if (((Boolean) SamplingConfig.enabled.get()) && adFormat != null) {
                adFormat.addEvent(this.request);
                adFormat.flush();
            }
        }
   
    }

    @Override 
    public void onFailure(Throwable error) {
        // Runs in this order: report the error, send the event, record the request, and only then
        // notify the remote callback. A remote failure at the end therefore changes nothing before
        // it.
        AdServices services = AdServices.instance;
        
        long elapsed = System.currentTimeMillis() - startTime;

        // getMessage may return null. The pair then holds null, and the status text below ends in
        // "null" through string concatenation.
        String msg = error.getMessage();

        services.errorReporter.report(error, StringTable.StringDecoder.decode("", ""));

        EventDispatcher3 reporter = owner.reporter;
        ParamsBuilder lastAdSignal = owner.lastAdSignal;
        
        String messageKey = StringTable.StringDecoder.decode("", "");
        String timeKey = StringTable.StringDecoder.decode("", "");
        String timeValue = String.valueOf(elapsed);
        
        Pair[] params = new Pair[2];
        
        params[0] = new Pair<>(messageKey, msg);
        params[1] = new Pair<>(timeKey, timeValue);
        
        WebUtils.sendIfEnabled(reporter, lastAdSignal, StringTable.StringDecoder.decode("", ""), params);

        AdFormat adFormat = ClickUrlHandler.fetchSignalClient(listener, config);

        if (((Boolean) SamplingConfig.enabled.get()) && adFormat != null) {
            EventBuilder event = this.request;
            
            event.setCause(error);
            event.setSuccess(false);

            adFormat.addEvent(event);
            adFormat.flush();
        }

        try {
            logger.onStatus(StringTable.StringDecoder.decode("", "") + msg);
        } catch (RemoteException ex) {
            Logger2.errorWithThrowable("", ex);
        }

    }
}
