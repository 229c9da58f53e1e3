/*
 * Builds and sends one ad request for an ad unit, then hands the server's answer to a loader task
 * that loads the ad. run updates shared request counters, builds a JSON body and headers, and
 * submits a RetryableRequestTask through the SDK task manager. That task's callbacks go through
 * the static onResponse and onFailure into handleResponse or handleFailure. A 200 response is
 * enriched and passed to a parallel or waterfall loader, chosen by a setting. Any other outcome
 * becomes a MaxErrorImpl delivered to the listener, while exceptions thrown while building or
 * handling are logged and rethrown.
 */
package com.applovin.impl.mediation.loader;

import android.content.Context;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.mediation.adapterinfo.AdapterInfoManager;
import com.applovin.impl.mediation.adapterinfo.BidTokenUtils;
import com.applovin.impl.mediation.ads.MediatedAdBase;
import com.applovin.impl.mediation.nativead.MediatedAd;
import com.applovin.impl.sdk.ConsentType;
import com.applovin.impl.sdk.Logger2;
import com.applovin.impl.sdk.SdkInstance;
import com.applovin.impl.sdk.config.Defaults;
import com.applovin.impl.sdk.config.SettingKey;
import com.applovin.impl.sdk.events.EventCounter;
import com.applovin.impl.sdk.events.EventKey;
import com.applovin.impl.sdk.network.HttpRequest;
import com.applovin.impl.sdk.tasks.RetryableRequestTask;
import com.applovin.impl.sdk.tasks.SdkTask;
import com.applovin.impl.sdk.utils.AdCallbackNotifier;
import com.applovin.impl.sdk.utils.AdJsonUtils;
import com.applovin.impl.sdk.utils.CollectionUtils;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.mediation.MaxAdFormat;

import app.core2.ParcelUtils;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field is set once in the constructor and read later, both while building the request and
 * when creating the loader after the response arrives.
 */
public class MediatedAdRequestTask
        extends SdkTask {
    private final String adUnitId;
    private final MaxAdFormat adFormat;
    private final Map<String, Object> localParameters;
    private final Map<String, Object> adInfo;
    private final Map<String, Object> requestParameters;
    private final JSONArray bidTokens;
    private final Context context;
    private final MediatedAdBase.MediatedAdListener adListener;

    public MediatedAdRequestTask(String adUnitId, MaxAdFormat adFormat, Map<String, Object> localParameters, Map<String, Object> adInfo, Map<String, Object> requestParameters, JSONArray bidTokens, Context context, SdkInstance sdk, MediatedAdBase.MediatedAdListener adListener) {
        super(ParcelUtils.appendParts("", "", new StringBuilder(), adUnitId), sdk);

        this.adUnitId = adUnitId;
        this.adFormat = adFormat;
        this.localParameters = localParameters;
        this.adInfo = adInfo;
        this.requestParameters = requestParameters;
        this.bidTokens = bidTokens;
        this.context = context;
        this.adListener = adListener;
    }

    @Override
    public void run() {
        if (Logger2.isEnabled()) {
            StringBuilder builder = new StringBuilder();
            builder.append(StringTable.StringDecoder.decode("", ""));
            androidx.activity.result.a_2.c(builder, adUnitId, "", "");
            logger.debug(tag, builder.append(adFormat).toString());
        }

        // Logs only when all three hold: the VPN logging setting is on, a VPN is connected, and
        // logging is enabled.
        if (sdk.getSettingValue(SettingKey.LOG_VPN_CONNECTION) && Utils.isVPNConnected() && Logger2.isEnabled())
            logger.debug(tag, StringTable.StringDecoder.decode("", ""));

        EventCounter eventCounter = sdk.getEventCounter();
        // The request count goes up on every run. The window start is stamped only while it reads
        // 0, so resetExpiredCounters always has a base time to measure from.
        eventCounter.increment(EventKey.AD_REQUEST_COUNT);
        if (eventCounter.get(EventKey.COUNTER_WINDOW_START) == 0)
            eventCounter.set(EventKey.COUNTER_WINDOW_START, System.currentTimeMillis());

        try {
            JSONObject body = buildRequestBody();

            Map<String, String> headers = CollectionUtils.map();
            // One random UUID is generated per run call and placed in the header map that the
            // built request carries.
            headers.put(StringTable.StringDecoder.decode("", ""), UUID.randomUUID().toString());
            // The user identifier header is left out when the OMIT_USER_ID_HEADER setting is true.
            if (!sdk.getSettingValue(SettingKey.OMIT_USER_ID_HEADER)) {
                headers.put(StringTable.StringDecoder.decode("", ""), sdk.getUserIdentifier());
            }

            if (sdk.getAdvertisingInfo().isLimitAdTrackingEnabled()) {
                headers.put(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""));
            }

            String advertisingId = sdk.getAdvertisingInfo().getAdvertisingId();
            // All advertising-id headers depend on a valid id. The second header is added only
            // when limit-ad-tracking is off, and the third only when id sharing is enabled.
            if (StringUtils.isValidString(advertisingId)) {
                headers.put(StringTable.StringDecoder.decode("", ""), advertisingId);
                if (!sdk.getAdvertisingInfo().isLimitAdTrackingEnabled()) {
                    headers.put(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""));
                }
                if (sdk.getAdvertisingInfo().isIdSharingEnabled()) {
                    headers.put(StringTable.StringDecoder.decode("", ""), advertisingId);
                }
            }
            // This runs after the window start may have just been stamped. With a 60-minute window
            // started at t, a request at t+61 min moves the start to now and clears both windowed
            // counters.
            resetExpiredCounters(eventCounter);

            // The primary URL comes from getAdEndpoint and the fallback from getBidEndpoint.
            // Timeout, retry flag, retry attempts and retry delay are all read from settings at
            // the moment the request is built.
            HttpRequest request = ((HttpRequest.Builder) HttpRequest.builder(sdk)
                    .setMethod(StringTable.StringDecoder.decode("", ""))
                    .setQueryParams(buildQueryParams())
                    .setPrimaryUrl(getPrimaryEndpoint())
                    .setFallbackUrl(getFallbackEndpoint())
                    .setHeaders(headers)
                    .setBody(body)
                    .setRetryable(sdk.getSettingValue(Defaults.AD_REQUEST_RETRYABLE)))
                    .setResponseTemplate(new JSONObject())
                    .setTimeoutMs(sdk.getSettingValue(Defaults.AD_REQUEST_TIMEOUT_MS))
                    .setRetryAttempts(sdk.getSettingValue(SettingKey.AD_REQUEST_RETRY_ATTEMPTS))
                    .setRetryDelayMs(sdk.getSettingValue(Defaults.AD_REQUEST_RETRY_DELAY_MS))
                    .build();

            RetryableRequestTask<JSONObject> task = new RetryableRequestTask<JSONObject>(request, sdk) {
                @Override
                public void onErrorResponse(int errorCode, String errorMessage, JSONObject response) {
                    MediatedAdRequestTask.onFailure(MediatedAdRequestTask.this, errorCode, errorMessage);
                }

                @Override
                public void onResponse(JSONObject response, int statusCode) {
                    // Only status 200 counts as success. Any other status is passed on as the
                    // error code with a null message, so handleFailure turns, for example, a 204
                    // into MaxErrorImpl(-1).
                    if (statusCode == 200) {
                        // Request and response timestamps are written into the response before it
                        // is handled, so the loaders that receive it can read them.
                        JsonUtils.putLong(response, StringTable.StringDecoder.decode("", ""), requestOptions.getRequestTimestamp());
                        JsonUtils.putLong(response, StringTable.StringDecoder.decode("", ""), requestOptions.getResponseTimestamp());
                        MediatedAdRequestTask.onResponse(MediatedAdRequestTask.this, response);
                    } else {
                        MediatedAdRequestTask.onFailure(MediatedAdRequestTask.this, statusCode, null);
                    }
                }
            };
            task.setPriority(Defaults.AD_REQUEST_PRIORITY);
            task.setFallbackUrl(Defaults.AD_REQUEST_FALLBACK_URL);
            sdk.getTaskManager().execute(task);

        } catch (Throwable th) {
            if (Logger2.isEnabled())
                logger.debug(tag, StringTable.StringDecoder.decode("", "") + adUnitId, th);
            throw new RuntimeException(StringTable.StringDecoder.decode("", "") + th);
        }
    }

    private String getPrimaryEndpoint() {
        return BidTokenUtils.getAdEndpoint(sdk);
    }

    /**
     * Maps a code to the error given to the listener. -1009 and -1001 keep both code and message,
     * and any other code becomes -1000 when the message is a valid string, otherwise -1. For
     * example, 500 with message "x" gives -1000, and -800 with a null message gives -1.
     */
    private void handleFailure(int errorCode, String errorMessage) {
        if (Logger2.isEnabled())
            logger.error(tag, StringTable.StringDecoder.decode("", "") + adUnitId + StringTable.StringDecoder.decode("", "") + errorCode);

        // -800 also raises the failure counter, and then falls through to the usual mapping.
        if (errorCode == -800) {
            sdk.getEventCounter().increment(EventKey.AD_REQUEST_FAILURE_COUNT);
        }

        final MaxErrorImpl error;

        if (errorCode == -1009) {
            error = new MaxErrorImpl(-1009, errorMessage);
        }
        else if (errorCode == -1001) {
            error = new MaxErrorImpl(-1001, errorMessage);
        }
        else if (StringUtils.isValidString(errorMessage)) {
            error = new MaxErrorImpl(-1000, errorMessage);
        } else {
            error = new MaxErrorImpl(-1);
        }

        AdCallbackNotifier.notifyAdLoadFailed(adListener, adUnitId, error);
    }

    /**
     * These static wrappers are how the anonymous request task reaches the private handlers of its
     * enclosing task.
     */
    public static void onFailure(MediatedAdRequestTask mediatedAdRequestTask, int errorCode, String errorMessage) {
        mediatedAdRequestTask.handleFailure(errorCode, errorMessage);
    }

    public static void onResponse(MediatedAdRequestTask mediatedAdRequestTask, JSONObject response) {
        mediatedAdRequestTask.handleResponse(response);
    }



    /**
     * The window length is COUNTER_WINDOW_MINUTES converted to milliseconds. Because the
     * comparison is strict, a request exactly at the boundary keeps the current window.
     */
    private void resetExpiredCounters(EventCounter eventCounter) {
        long requestStartTime = eventCounter.get(EventKey.COUNTER_WINDOW_START);
        long currentTime = System.currentTimeMillis();

        long elapsedSinceRequestStartMs = currentTime - requestStartTime;
        if (elapsedSinceRequestStartMs > TimeUnit.MINUTES.toMillis(sdk.getSettingValue(SettingKey.COUNTER_WINDOW_MINUTES))) {
            eventCounter.set(EventKey.COUNTER_WINDOW_START, currentTime);
            eventCounter.remove(EventKey.WINDOWED_REQUEST_COUNT);
            eventCounter.remove(EventKey.WINDOWED_FAILURE_COUNT);
        }
    }

    /**
     * The response is enriched in a fixed order: app, device, placement and user data are added
     * first; then the bid response is stored and forwarded and bid signals are stored; then
     * consent is applied. Only after that is a loader created from the response.
     */
    private void handleResponse(JSONObject response) {
        try {
            AdJsonUtils.addAppInfo(response, sdk);
            AdJsonUtils.addDeviceInfo(response, sdk);
            AdJsonUtils.addPlacementInfo(response, sdk);
            AdJsonUtils.addUserData(response, sdk);

            BidTokenUtils.storeBidResponse(response, sdk);
            BidTokenUtils.forwardBidResponse(response);

            BidTokenUtils.storeBidSignals(response, sdk);

            ConsentType.apply(sdk);

            String rawAdFormat = JsonUtils.getString(response, StringTable.StringDecoder.decode("", ""), null);
            MaxAdFormat responseAdFormat = MaxAdFormat.formatFromString(rawAdFormat);
            // A format mismatch only logs a warning. Loading continues with the requested
            // adFormat, not the one in the response.
            if (adFormat != responseAdFormat)
                Logger2.warn(tag, StringTable.StringDecoder.decode("", ""));

            SdkTask adTask = createAd(response);
            sdk.getTaskManager().execute(adTask);
        } catch (Throwable th) {
            if (Logger2.isEnabled())
                logger.debug(tag, StringTable.StringDecoder.decode("", ""), th);
            throw new RuntimeException(StringTable.StringDecoder.decode("", "") + th);
        }
    }

    /**
     * Both loaders get the same arguments, including the enriched response. The
     * USE_PARALLEL_LOADER setting alone decides which one runs.
     */
    private SdkTask createAd(JSONObject adResponse) {
        return (sdk.getSettingValue(Defaults.USE_PARALLEL_LOADER)) ?
                new MediatedAdParallelLoader(adUnitId, adFormat, localParameters, adResponse, context, sdk, adListener) :
                new MediatedAdWaterfallLoader(adUnitId, adFormat, localParameters, adResponse, context, sdk, adListener);
    }

    private String getFallbackEndpoint() {
        return BidTokenUtils.getBidEndpoint(sdk);
    }

    /**
     * Sends exactly two query parameters, the ad unit id and the format label, so the map is sized
     * for two.
     */
    private Map<String, String> buildQueryParams() {
        Map<String, String> query = CollectionUtils.map(2);
        query.put(StringTable.StringDecoder.decode("", ""), adUnitId);
        query.put(StringTable.StringDecoder.decode("", ""), adFormat.getLabel());
        return query;
    }

    /**
     * Gathers signals, adapter infos, tracker state, tracked network keys, and signal keys and
     * values into one nested object. Any failure aborts body building through a RuntimeException.
     */
    private void addSdkStateInfo(JSONObject body) {
        try {
            JSONObject sdkStateInfo = new JSONObject();
            sdkStateInfo.put(StringTable.StringDecoder.decode("", ""), new JSONArray(sdk.getSignalProvider().getSignalsJson()));
            sdkStateInfo.put(StringTable.StringDecoder.decode("", ""), AdapterInfoManager.getAdapterInfos(sdk));
            sdkStateInfo.put(StringTable.StringDecoder.decode("", ""), sdk.getNetworkTracker().getTrackerState());
            sdkStateInfo.put(StringTable.StringDecoder.decode("", ""), new JSONArray(sdk.getNetworkTracker().getTrackedNetworks().keySet()));
            sdkStateInfo.put(StringTable.StringDecoder.decode("", ""), new JSONArray(sdk.getSignalProvider().getSignalKeys()));
            sdkStateInfo.put(StringTable.StringDecoder.decode("", ""), new JSONArray(sdk.getSignalProvider().getSignalValues()));

            body.put(StringTable.StringDecoder.decode("", ""), sdkStateInfo);
        } catch (Exception e) {
            if (Logger2.isEnabled())
                logger.debug(tag, StringTable.StringDecoder.decode("", ""), e);
            throw new RuntimeException(StringTable.StringDecoder.decode("", "") + e);
        }
    }

    /**
     * When bidTokens is null the key is left out of the body entirely rather than written as null.
     */
    private void addBidTokens(JSONObject body) throws JSONException {
        if (bidTokens != null) {
            body.put(StringTable.StringDecoder.decode("", ""), bidTokens);
        }
    }

    /**
     * Adds a nested object with id, format and custom parameters built from the adInfo field. When
     * the cache holds an ad for this unit, that ad's raw unit id and network name are added to the
     * custom parameters.
     */
    private void addAdUnitInfo(JSONObject body) throws JSONException {
        JSONObject adInfo = new JSONObject();
        adInfo.put(StringTable.StringDecoder.decode("", ""), adUnitId);
        adInfo.put(StringTable.StringDecoder.decode("", ""), adFormat.getLabel());

        Map<String, Object> customParameters = CollectionUtils.map(this.adInfo);
        MediatedAd latestAd = sdk.getMediatedAdCache().getAd(adUnitId);
        if (latestAd != null) {
            customParameters.put(StringTable.StringDecoder.decode("", ""), latestAd.getAdUnitIdRaw());
            customParameters.put(StringTable.StringDecoder.decode("", ""), latestAd.getNetworkName());
        }
        adInfo.put(StringTable.StringDecoder.decode("", ""), CollectionUtils.toJson(customParameters));

        body.put(StringTable.StringDecoder.decode("", ""), adInfo);
    }

    /**
     * getAndResetCustomPostBodyData is called on every request. Its data is merged only when it is
     * non-null and the app passes Utils.isDspDemoApp.
     */
    private void addCustomPostBody(JSONObject body) {
        JSONObject providedBody = sdk.getCustomPostBodyProvider().getAndResetCustomPostBodyData();
        if (providedBody != null && Utils.isDspDemoApp(SdkInstance.getApplicationContext()))
            JsonUtils.putAll(body, providedBody);
    }

    private void addExtraParameters(JSONObject body) {
        JSONObject extraParameters = new JSONObject(sdk.getExtraParamsProvider().getExtraParameters());
        JsonUtils.putObject(body, StringTable.StringDecoder.decode("", ""), extraParameters);
    }

    private JSONObject buildRequestBody() throws JSONException {
        Map<String, Object> baseParams = sdk.getParamBuilder().buildParams(null, false, true);
        // putAll lets caller-supplied requestParameters override base parameters that share a key.
        baseParams.putAll(requestParameters);
        JSONObject body = new JSONObject(baseParams);

        // The sections are added in this order after the base map. The custom post body is merged
        // after the ad unit, bid token and SDK state sections.
        addAdUnitInfo(body);
        addBidTokens(body);
        addSdkStateInfo(body);
        addCustomPostBody(body);
        addExtraParameters(body);

        return body;
    }
}
