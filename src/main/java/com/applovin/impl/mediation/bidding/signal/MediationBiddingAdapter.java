/*
 * Fetches a signal string at startup and sends native ad bid requests that carry it. initialize
 * either reuses a signal and timestamp stored in preferences, or calls requestInitConfig, which
 * asks the endpoint for a fresh signal and stores it. loadNativeAd builds a JSON body from six
 * sections, sends it through the SDK task manager, and on HTTP 200 hands the response to
 * NativeAdResponse; otherwise it reports failure to the listener. The two mutable fields,
 * cachedSignal and bidToken, are written from response callbacks and read by buildSignalParams.
 * cachedSignal stays empty in requests until initialize has succeeded.
 */
package com.applovin.impl.mediation.bidding.signal;

import android.net.Uri;
import android.webkit.URLUtil;

import androidx.appcompat.widget.c0_2;

import com.applovin.exoplayer2.v0_2;
import com.applovin.impl.mediation.payload.AdapterRequestBuilder;
import com.applovin.impl.mediation.payload.ParameterKey;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.Logger2;
import com.applovin.impl.sdk.SdkInstance;
import com.applovin.impl.sdk.network.HttpRequest;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener;
import com.applovin.impl.sdk.tasks.RetryableRequestTask;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import stringtable.StringDecoder;

/**
 * Each instance is bound to one ad unit and one endpoint, both fixed at construction.
 */
public class MediationBiddingAdapter extends AdapterRequestBuilder
{
    private final String adUnitId;
    private final Uri endpointUri;
    private final Map<String, Object> baseParams;
    /**
     * Fallback base URI, used when the signal endpoint passed to the constructor is not a valid
     * URL.
     */
    public static final Uri defaultUri = Uri.parse( StringDecoder.decode("", ""));
    /**
     * Starts as a decoded default and is replaced by the token from each HTTP 200 bid response, so
     * the next request sends the latest one.
     */
    private String bidToken = StringDecoder.decode("", "");
    /**
     * Empty until initialize reuses a stored signal or requestInitConfig receives one.
     */
    private String cachedSignal = "";

    /**
     * The endpoint is a base URI with a decoded prefix plus bidPath appended, so an invalid
     * signalEndpoint only changes the base and keeps the path.
     */
    public MediationBiddingAdapter(String adUnitId, String bidPath, String signalEndpoint, SdkInstance sdk) {
        super(StringDecoder.decode("", ""), sdk);
        this.adUnitId = adUnitId;
        Uri baseUri = URLUtil.isValidUrl(signalEndpoint) ? Uri.parse(signalEndpoint) : defaultUri;
        this.endpointUri = Uri.withAppendedPath(baseUri, StringDecoder.decode("", "") + bidPath);
        // Holds exactly three entries, one of them the ad unit id; loadNativeAd copies them into
        // every request body.
        this.baseParams = new HashMap<>(3);
        baseParams.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        baseParams.put(StringDecoder.decode("", ""), adUnitId);
        baseParams.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    /**
     * A String in the local extra parameters wins over custom parameters; any other type under the
     * key, such as Integer 5, falls through to the custom value or defaultValue.
     */
    private String getStringParameter(MaxAdapterResponseParameters parameters, String key, String defaultValue) {
        if (parameters.getLocalExtraParameters().containsKey(key)) {
            final Object tokenValue = parameters.getLocalExtraParameters().get(key);
            if (tokenValue instanceof String) return (String) tokenValue;
        }
        return parameters.getCustomParameters().getString(key, defaultValue);
    }

    /**
     * Integer version of the same lookup: a local String "300" is ignored, and the custom
     * parameter or defaultValue is used instead.
     */
    private Integer getIntParameter(MaxAdapterResponseParameters parameters, String key, Integer defaultValue) {
        if (parameters.getLocalExtraParameters().containsKey(key)) {
            final Object tokenValue = parameters.getLocalExtraParameters().get(key);
            if (tokenValue instanceof Integer) return (Integer) tokenValue;
        }
        return parameters.getCustomParameters().getInt(key, defaultValue);
    }

    /**
     * Always returns a one-element array holding this ad's placement id, a constant 1 and one
     * custom string parameter.
     */
    private JSONArray buildPlacements(final MaxAdapterResponseParameters parameters) {
        final JSONArray placementList = new JSONArray();
        final JSONObject placementParams = new JSONObject();

        JsonUtils.putString(placementParams, StringDecoder.decode("", ""), parameters.getThirdPartyAdPlacementId());
        JsonUtils.putInt(placementParams, StringDecoder.decode("", ""), 1);
        JsonUtils.putString(placementParams, StringDecoder.decode("", ""), parameters.getCustomParameters().getString(StringDecoder.decode("", ""), StringDecoder.decode("", "")));

        final Map<String, Object> localInputs = parameters.getLocalExtraParameters();
        // The nested object is only added when both local values are present and positive
        if (localInputs.containsKey(StringDecoder.decode("", "")) && localInputs.containsKey(StringDecoder.decode("", ""))) {
            // If a local value under a key exists but is not an Integer, the custom parameter or 0
            // is used, and 0 then fails the positive check below. For example, local 300 and 250
            // produce the nested pair, while 300 and "250" leave it out.
            Integer firstValue = getIntParameter(parameters ,StringDecoder.decode("", ""),0);
            Integer secondValue = getIntParameter(parameters, StringDecoder.decode("", ""),0);
            if (firstValue > 0 && secondValue > 0) {
                JSONObject valuePair = new JSONObject();
                JsonUtils.putInt(valuePair, StringDecoder.decode("", ""), firstValue);
                JsonUtils.putInt(valuePair, StringDecoder.decode("", ""), secondValue);
                JsonUtils.putJSONObject(placementParams, StringDecoder.decode("", ""), valuePair);
            }
        }
        placementList.put(placementParams);
        return placementList;
    }

    private JSONObject buildSignalParams(MaxAdapterResponseParameters parameters) {
        // Device info values go through String.valueOf, so an absent key is sent as the text
        // "null", not left out.
        final Map<String, Object> deviceSignals = sdk.getSettingsHolder().getDeviceInfo();

        final String firstSignal = String.valueOf(deviceSignals.get(StringDecoder.decode("", "")));
        final String secondSignal = String.valueOf(deviceSignals.get(StringDecoder.decode("", "")));
        String tokenUpdate = this.bidToken;
        final Map<String, Object> localParams = parameters.getLocalExtraParameters();

        // A String token in the local extras overrides bidToken for this request only; the field
        // itself is not changed.
        if (localParams.containsKey(StringDecoder.decode("", "")))
        {
            final Object tokenValue = localParams.get(StringDecoder.decode("", ""));
            if (tokenValue instanceof String) tokenUpdate = (String) tokenValue;
        }

        final JSONObject payload = new JSONObject();
        JsonUtils.putString(payload,StringDecoder.decode("", ""), tokenUpdate);
        JsonUtils.putString(payload,StringDecoder.decode("", ""), firstSignal);
        JsonUtils.putString(payload,StringDecoder.decode("", ""), secondSignal);
        // Empty when initialize has not yet succeeded.
        JsonUtils.putString(payload,StringDecoder.decode("", ""), cachedSignal);
        JsonUtils.putString(payload,StringDecoder.decode("", ""), parameters.getServerParameters().getString(StringDecoder.decode("", ""),""));
        return payload;
    }
    /**
     * Copies three custom parameters as strings, each defaulting to an empty string when absent.
     */
    private JSONObject buildCustomParams(MaxAdapterResponseParameters parameters) {
        final JSONObject customMap = new JSONObject();
        JsonUtils.putString(customMap, StringDecoder.decode("", ""), parameters.getCustomParameters().getString(StringDecoder.decode("", ""),""));
        JsonUtils.putString(customMap, StringDecoder.decode("", ""), parameters.getCustomParameters().getString(StringDecoder.decode("", ""), ""));
        JsonUtils.putString(customMap, StringDecoder.decode("", ""), parameters.getCustomParameters().getString(StringDecoder.decode("", ""), ""));
        return customMap;
    }

    /**
     * One entry whose value may come from local extras or custom parameters, with an empty-string
     * fallback.
     */
    private JSONObject buildExtraParams(MaxAdapterResponseParameters parameters) {
        final JSONObject extras = new JSONObject();
        JsonUtils.putString(extras, StringDecoder.decode("", ""), getStringParameter(parameters, StringDecoder.decode("", ""),""));
        return extras;
    }

    /**
     * Returns an empty object unless the submitted data holds the first key. When it does, that
     * value is stored as is and a second entry is stored as a string, which reads "null" if
     * absent.
     */
    private JSONObject buildDeviceInfo() {
        final JSONObject info = new JSONObject();
        Object extraValue = sdk.getSettingsHolder().getSubmittedData().get(StringDecoder.decode("", ""));
        if (extraValue != null) {
            JsonUtils.putObject(info, StringDecoder.decode("", ""), extraValue);
            String extraString = String.valueOf(sdk.getSettingsHolder().getSubmittedData().get(StringDecoder.decode("", "")));
            JsonUtils.putString(info, StringDecoder.decode("", ""),extraString);
            return info;
        }
        return info;
    }

    /**
     * The listener receives exactly one outcome: success through the submitted NativeAdResponse
     * task, or onNativeAdLoadFailed from either callback.
     */
    public void loadNativeAd(final MaxAdapterResponseParameters parameters, final AppLovinNativeAdLoadListener listener) {
        final JSONObject body = new JSONObject();
        JsonUtils.putJSONObject(body, StringDecoder.decode("", ""), new JSONObject(this.baseParams));
        JsonUtils.putJSONObject(body, StringDecoder.decode("", ""), buildDeviceInfo());
        JsonUtils.putJSONObject(body, StringDecoder.decode("", ""), buildSignalParams(parameters));
        JsonUtils.putJSONObject(body,StringDecoder.decode("", ""), buildCustomParams(parameters));
        JsonUtils.putJSONObject(body, StringDecoder.decode("", ""), buildExtraParams(parameters));
        JsonUtils.putJsonArray(body, StringDecoder.decode("", ""), buildPlacements(parameters));

        // The request is marked neither cacheable nor retryable, so every load produces a single
        // fresh network call.
        final HttpRequest request = ((HttpRequest.Builder) HttpRequest.builder(sdk)
                .setUrl(endpointUri.toString() + StringDecoder.decode("", ""))
                .setMethod(StringDecoder.decode("", ""))
                .setJsonBody(body))
                .setBody(new JSONObject())
                .setCacheable(false)
                .setRetryable(false)
                .build();

        // The request runs asynchronously; both callbacks fire later on the task manager's thread,
        // not before loadNativeAd returns.
        sdk.getTaskManager().submit( new RetryableRequestTask<JSONObject>(request, sdk) {
            @Override
            public void onResponse(final JSONObject data, final int statusCode) {
                // Only status 200 with a non-null body counts as success. A 204 with a body, for
                // example, goes to the failure branch with 204 as the error code.
                if (statusCode == HttpURLConnection.HTTP_OK && null != data) {
                    final JSONObject responseSignalObject = JsonUtils.getJSONObject(data, StringDecoder.decode("", ""), new JSONObject());
                    // A missing object or key yields an empty string, which then replaces
                    // bidToken.
                    final String receivedDataPacket = JsonUtils.getString(responseSignalObject, StringDecoder.decode("", ""), "");

                    bidToken = receivedDataPacket;

                    // Parsing and delivery to the listener are left to this separate task, which
                    // receives the full response body.
                    final NativeAdResponse adResponse = new NativeAdResponse(data, parameters, MaxAdFormat.NATIVE, listener, sdk);
                    sdk.getTaskManager().submit(adResponse);
                } else {
                    if (Logger2.isEnabled()) {
                        final String errorMsg = StringDecoder.decode("", "") + parameters.getThirdPartyAdPlacementId()
                                + StringDecoder.decode("", "") + statusCode;
                        logger.error(tag, errorMsg);
                    }
                    // The status code becomes the error code, and a null body appears as the text
                    // "null" in the message.
                    listener.onNativeAdLoadFailed(new AppLovinError(statusCode, StringDecoder.decode("", "") + data));
                }
            }

            @Override
            public void onErrorResponse(int errorCode, String description, JSONObject data) {
                if (Logger2.isEnabled()) {
                    final String errorMsg = StringDecoder.decode("", "") + parameters.getThirdPartyAdPlacementId()
                            + StringDecoder.decode("", "") + errorCode;
                    logger.error(tag, errorMsg);
                }
                listener.onNativeAdLoadFailed(new AppLovinError(errorCode, StringDecoder.decode("", "") + data));
            }
        });
    }

    private void requestInitConfig(final InitializationListener initializationListener) {
        final HashMap<String, String> queryParams = new HashMap<>(2);
        // The single query parameter carries the ad unit id.
        queryParams.put(v0_2.a("", "", queryParams, StringDecoder.decode("", ""), "", ""), adUnitId);
        final HttpRequest request = HttpRequest.builder(sdk)
                .setUrl(endpointUri.toString() + StringDecoder.decode("", ""))
                .setMethod(StringDecoder.decode("", ""))
                .setParameters(queryParams)
                .setBody(new JSONObject())
                .setCacheable(false)
                .setRetryable(false)
                .build();

        sdk.getTaskManager()
                .submit(new RetryableRequestTask<JSONObject>(request, sdk)
        {
            @Override
            public void onResponse(final JSONObject responseJSON, final int statusCode) {
                // On success the signal is kept in memory and persisted with the current time,
                // which is what initialize later compares against the allowed lifetime.
                if (statusCode == HttpURLConnection.HTTP_OK && null != responseJSON) {
                    final JSONObject signalDataObj = JsonUtils.getJSONObject(responseJSON, StringDecoder.decode("", ""), new JSONObject());
                    final String signalDataResp = JsonUtils.getString(signalDataObj, StringDecoder.decode("", ""), "");
                    cachedSignal = signalDataResp;
                    sdk.setValue(ParameterKey.stringKey, cachedSignal, preferences);
                    sdk.setValue(ParameterKey.longKey, System.currentTimeMillis(), preferences);
                    // Reported as initialized even when the signal read from the response is
                    // empty.
                    initializationListener.onInitialized(true, null);
                } else {
                    final String errorMsg = c0_2.a("", "", new StringBuilder(), statusCode);
                    if (Logger2.isEnabled()) {
                        logger.error(tag, errorMsg);
                    }
                    // The caller gets the same message that was logged.
                    initializationListener.onInitialized(false, errorMsg);
                }
            }

            @Override
            public void onErrorResponse(final int errorCode, final String errorMessage, final JSONObject responseJSON) {
                if (Logger2.isEnabled()) {
                    final String errorMsg = StringDecoder.decode("", "") + errorCode;
                    logger.error(tag, errorMsg);
                }
                // The caller gets the request layer's message, not the logged text built from the
                // code.
                initializationListener.onInitialized(false, errorMessage);
            }
        });
    }

    public void initialize(final MaxAdapterInitializationParameters parameters, final InitializationListener initializationListener) {
        // This local shadows the field, so the field is assigned through this below.
        final String cachedSignal = sdk.getValue(ParameterKey.stringKey, null, preferences);
        final Long cachedTimestamp = sdk.getValue(ParameterKey.longKey, null, preferences);

        // Reuse the stored value while more than an hour of its lifetime remains
        if (StringUtils.isValidString(cachedSignal) && null != cachedTimestamp && (parameters.getServerParameters().getLong(StringDecoder.decode("", ""), TimeUnit.DAYS.toMillis(30)) - (System.currentTimeMillis() - cachedTimestamp)) > TimeUnit.HOURS.toMillis(1)) {
            // The lifetime comes from a server parameter and defaults to 30 days. With the
            // default, a signal stored 29 days 22 hours ago has 2 hours left and is reused; one
            // stored 29 days 23.5 hours ago has 30 minutes left and triggers a new request. Reuse
            // does not refresh the stored timestamp.
            this.cachedSignal = cachedSignal;
            initializationListener.onInitialized(true, null);
        } else {
            // Also taken when no signal or no timestamp has been stored, for example on first
            // launch.
            requestInitConfig(initializationListener);
        }
    }
}
