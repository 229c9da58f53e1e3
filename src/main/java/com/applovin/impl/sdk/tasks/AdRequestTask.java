/*
 * Builds and sends one network ad request for a zone and hands a successful reply to a follow-up
 * task that subclasses supply. run() counts the request, opens a request window if none exists,
 * builds the query and an optional JSON body according to a setting, and resets the window
 * counters once the window has elapsed. It then schedules a retryable request on the SDK's task
 * manager. An HTTP 200 reply goes through processResponse, while other codes and thrown errors go
 * to handleAdRequestError; subclasses provide the endpoint, the fallback endpoint and the response
 * task.
 */
package com.applovin.impl.sdk.tasks;

import android.content.Context;

import com.applovin.impl.sdk.SdkInstance;
import com.applovin.impl.sdk.Logger2;
import com.applovin.impl.sdk.ad.AdSource;
import com.applovin.impl.sdk.ad.AdZone;
import com.applovin.impl.sdk.config.SettingKey;
import com.applovin.impl.sdk.events.EventCounter;
import com.applovin.impl.sdk.events.EventKey;
import com.applovin.impl.sdk.network.HttpRequest;
import com.applovin.impl.sdk.utils.AdJsonUtils;
import com.applovin.impl.sdk.utils.CollectionUtils;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.mediation.adapter.MaxAdapterError;

import decoder.StringDecoder;

import java.net.HttpURLConnection;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public abstract class AdRequestTask extends SdkTask {

    /**
     * Supplies the id and source labels that go into the headers and request parameters, and is
     * the zone named in log lines.
     */
    public final AdZone zone;

    public AdRequestTask(AdZone zone, String name, SdkInstance sdk) {
        super(name, sdk);
        this.zone = zone;
    }

    /**
     * Compares the time since the window started with the window length setting in milliseconds.
     * For example, a 30 minute window is 1,800,000 ms, so a window that started 31 minutes ago
     * (1,860,000 ms) is replaced by one starting now, and the per-window request and wave counters
     * are removed. At exactly 30 minutes nothing resets, because the comparison is strict.
     */
    private void throttle(EventCounter eventCounter) {
        long lastRequestWindowStart = eventCounter.get(EventKey.AD_REQUEST_WINDOW_START);
        long nowMillis = System.currentTimeMillis();

        long millisFromRequestWindow = (nowMillis - lastRequestWindowStart);
        long minutesToWaitAfterWave = TimeUnit.MINUTES.toMillis(sdk.getSetting(SettingKey.AD_REQUEST_WINDOW_MINUTES));

        // Once the configured window has elapsed, start a new window and reset its counters
        if (millisFromRequestWindow > minutesToWaitAfterWave) {
            eventCounter.set(EventKey.AD_REQUEST_WINDOW_START, nowMillis);
            eventCounter.remove(EventKey.AD_REQUESTS_IN_WINDOW);
            eventCounter.remove(EventKey.AD_REQUEST_WAVES_IN_WINDOW);
        }
    }

    /**
     * The zone id is always added, and each source label only when that source is set, so the map
     * holds one to three entries.
     */
    private Map<String, String> getHeaders() {
        Map<String, String> headers = CollectionUtils.map(3);
        headers.put(StringDecoder.decode("", ""), zone.getId());
        if (zone.getPrimarySource() != null) {
            headers.put(StringDecoder.decode("", ""), zone.getPrimarySource().getLabel());
        }
        if (zone.getSecondarySource() != null) {
            headers.put(StringDecoder.decode("", ""), zone.getSecondarySource().getLabel());
        }

        return headers;
    }

    public abstract SdkTask createProcessResponseTask(JSONObject response);

    /**
     * Holds the same zone id and source labels as the headers; it is public and non-final, so
     * subclasses can override it to add more request parameters.
     */
    public Map<String, String> getRequestBody() {
        Map<String, String> requestBody = CollectionUtils.map(4);

        requestBody.put(StringDecoder.decode("", ""), zone.getId());
        if (zone.getPrimarySource() != null) {
            requestBody.put(StringDecoder.decode("", ""), zone.getPrimarySource().getLabel());
        }
        if (zone.getSecondarySource() != null) {
            requestBody.put(StringDecoder.decode("", ""), zone.getSecondarySource().getLabel());
        }

        return requestBody;
    }

    /**
     * Only the code -800 is counted as a connection error, and the message is not recorded in any
     * counter.
     */
    public void handleAdRequestError(int responseCode, String message) {
        if (Logger2.isEnabled()) logger.error(tag, StringDecoder.decode("", "") + zone + StringDecoder.decode("", "") + responseCode);

        if (responseCode == -800) {
            sdk.getEventCounter().increment(EventKey.AD_REQUEST_CONNECTION_ERRORS);
        }
    }

    public abstract String getTaskEndpointUrl();

    /**
     * Settings, variables, extras and zone updates are applied before the follow-up task is
     * scheduled, so that task already sees the updated SDK state.
     */
    public void processResponse(JSONObject response) {
        AdJsonUtils.applySettings(response, sdk);
        AdJsonUtils.applyVariables(response, sdk);
        AdJsonUtils.applyExtras(response, sdk);
        AdZone.updateZones(response);
        sdk.getTaskManager().schedule(createProcessResponseTask(response));
    }

    public abstract String getFallbackEndpointUrl();

    /**
     * Bidding zones are reported as the bidding source and every other zone as standard.
     */
    public AdSource getRequestSource() {
        return zone.isBidding() ? AdSource.BIDDING : AdSource.STANDARD;
    }

    @Override
    public void run() {
        if (Logger2.isEnabled()) logger.debug(tag, StringDecoder.decode("", "") + zone);

        if (sdk.getSetting(SettingKey.CHECK_VPN_ON_AD_REQUEST) && Utils.isVPNConnected()) {
            if (Logger2.isEnabled()) logger.debug(tag, StringDecoder.decode("", ""));
        }

        EventCounter eventCounter = sdk.getEventCounter();
        eventCounter.increment(EventKey.AD_REQUESTS);
        // A start time of zero means no window has been opened yet, so this request opens one and
        // throttle has a real start time to measure from.
        if (eventCounter.get(EventKey.AD_REQUEST_WINDOW_START) == 0) {
            eventCounter.set(EventKey.AD_REQUEST_WINDOW_START, System.currentTimeMillis());
        }

        try {
            // The custom body is read and cleared in one call, so it is used by this request only
            // and not by later ones.
            JSONObject customPostBody = sdk.getCustomParams().getAndResetCustomPostBody();
            String httpMethod;
            Map<String, String> query;

            final JSONObject requestBodyJson;

            boolean shouldCollectVolatileData = sdk.getSetting(SettingKey.AD_REQUEST_PARAMS_IN_POST_BODY);
            // When this setting is on, the built parameters go into a JSON body, the query carries
            // a random UUID and the advertising id (unless excluded), and any custom body is
            // merged into the JSON. When it is off, the parameters are turned into query strings
            // and a body exists only if a custom body was set.
            if (shouldCollectVolatileData) {
                httpMethod = StringDecoder.decode("", "");
                Map<String, Object> body = sdk.getPostBodyBuilder().build(getRequestBody(), false, true);
                requestBodyJson = new JSONObject(body);

                query = CollectionUtils.map();
                query.put(StringDecoder.decode("", ""), UUID.randomUUID().toString());
                if (!sdk.getSetting(SettingKey.EXCLUDE_ADVERTISING_ID_FROM_QUERY)) {
                    query.put(StringDecoder.decode("", ""), sdk.getAdvertisingId());
                }

                if (customPostBody != null) {
                    JsonUtils.putAll(requestBodyJson, customPostBody);
                }
            } else {
                httpMethod = StringDecoder.decode("", "");

                Map<String, Object> bodyObject = sdk.getPostBodyBuilder().build(getRequestBody(), false, false);
                query = Utils.stringifyObjectMap(bodyObject);

                // A custom post body switches the request to the other method
                if (customPostBody != null) {
                    httpMethod = StringDecoder.decode("", "");
                    requestBodyJson = customPostBody;
                } else {
                    requestBodyJson = null;
                }
            }

            Context context = getContext();
            // Custom query parameters are added only in this app case, and through putAll they
            // replace built parameters that have the same name.
            if (Utils.isDspDemoApp(context)) {
                Map<String, String> customQueryParams = sdk.getCustomParams().getAndResetCustomQueryParams();
                query.putAll(customQueryParams);
            }

            // Called before the request is built, so a stale window is reset before this request
            // is sent.
            throttle(eventCounter);

            final HttpRequest.Builder requestBuilder = ((HttpRequest.Builder) HttpRequest.builder(sdk)
                    .endpoint(getTaskEndpointUrl())
                    .backupEndpoint(getFallbackEndpointUrl())
                    .parameters(query)
                    .method(httpMethod)
                    .headers(getHeaders()))
                    .emptyResponse(new JSONObject())
                    .timeoutMillis(sdk.getSetting(SettingKey.AD_REQUEST_TIMEOUT_MILLIS))
                    .encodeParameters(sdk.getSetting(SettingKey.AD_REQUEST_ENCODE_PARAMETERS))
                    .retryOnNoConnection(sdk.getSetting(SettingKey.AD_REQUEST_RETRY_ON_NO_CONNECTION))
                    .retryCount(sdk.getSetting(SettingKey.AD_REQUEST_RETRY_COUNT));

            // The body and its gzip option are set only when some JSON body exists; otherwise
            // everything travels in the query.
            if (requestBodyJson != null) {
                requestBuilder.body(requestBodyJson);
                requestBuilder.gzipBody(sdk.getSetting(SettingKey.GZIP_AD_REQUEST_BODY));
            }

            RetryableRequestTask<JSONObject> task = new RetryableRequestTask<JSONObject>(requestBuilder.build(), sdk) {
                @Override
                public void onErrorResponse(int errorCode, String errorMessage, JSONObject response) {
                    handleAdRequestError(errorCode, errorMessage);
                }

                @Override
                public void onResponse(JSONObject response, int responseCode) {
                    // Only status 200 is processed, so any other code reaching onResponse is
                    // reported as a no-fill error. The request's start and end times are written
                    // into the reply before processing.
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        JsonUtils.putLong(response, StringDecoder.decode("", ""), requestOptions.getStartTimeMillis());
                        JsonUtils.putLong(response, StringDecoder.decode("", ""), requestOptions.getEndTimeMillis());

                        processResponse(response);
                    } else {
                        handleAdRequestError(responseCode, MaxAdapterError.NO_FILL.getErrorMessage());
                    }
                }
            };
            // The endpoints are given as setting keys and not as literal URLs.
            task.setPrimaryUrl(SettingKey.AD_REQUEST_PRIMARY_ENDPOINT);
            task.setFallbackUrl(SettingKey.AD_REQUEST_FALLBACK_ENDPOINT);
            sdk.getTaskManager().schedule(task);
        } catch (Throwable th) {
            if (Logger2.isEnabled())
                logger.debug(tag, StringDecoder.decode("", "") + zone, th);

            // Any throwable thrown while building or scheduling the request is reported with code
            // 0, which never increments the connection error counter.
            handleAdRequestError(0, th.getMessage());
        }
    }
}
