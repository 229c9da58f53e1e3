/*
 * Sends a postback request and turns the server's JSON reply into a QueryParams that goes to the
 * subclass's handleResponse, or reports an HTTP failure through reportError. Both callbacks first
 * call isAdValid(). When it returns true, the reply or failure is only logged, and neither
 * handleResponse nor reportError runs. A successful reply travels run, processResponseFrom,
 * processResponse, parseResponse and then handleResponse, and settings, response data and flags
 * are applied to the SDK along the way.
 */
package com.applovin.impl.sdk.tasks;

import com.applovin.impl.sdk.Logger2;
import com.applovin.impl.sdk.SdkInstance;
import com.applovin.impl.sdk.config.SettingKey;
import com.applovin.impl.sdk.network.HttpClient;
import com.applovin.impl.sdk.request.QueryParams;
import com.applovin.impl.sdk.utils.AdJsonUtils;
import com.applovin.impl.sdk.utils.JsonUtils;

import java.util.Collections;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractPostbackTask extends AbstractJsonRequest {

    public AbstractPostbackTask(String taskName, SdkInstance sdkInstance) {
        super(taskName, sdkInstance);
    }

    public abstract void handleResponse(QueryParams params);

    @Override
    public int getRequestType() {
        // The request type is read from the SDK setting on each call rather than fixed for the
        // task.
        return sdk.getSetting(SettingKey.POSTBACK_REQUEST_TYPE).intValue();
    }

    public abstract boolean isAdValid();

    private QueryParams parseResponse(JSONObject json) {
        try {
            JSONObject response = AdJsonUtils.unwrapResponse(json);

            // Settings are read from the unwrapped response, while response data and flags are
            // read from the outer JSON as received.
            AdJsonUtils.processSettings(response, sdk);
            AdJsonUtils.processResponseData(json, sdk);
            AdJsonUtils.processResponseFlags(json, sdk);

            Map<String, String> map;
            try {
                // Any failure here, including a missing or non-object value, gives an empty
                // parameter map instead of aborting the parse.
                map = JsonUtils.toStringMap((JSONObject) response.get(StringTable.StringDecoder.decode("", "")));
            } catch (Throwable e) {
                map = Collections.emptyMap();
            }

            String string;
            try {
                // A missing string falls back to a fixed default, so a reply without it still
                // produces a QueryParams.
                string = response.getString(StringTable.StringDecoder.decode("", ""));
            } catch (Throwable e) {
                string = StringTable.StringDecoder.decode("", "");
            }

            return QueryParams.create(string, map);
        } catch (JSONException e) {
            if(Logger2.isEnabled())
                logger.error(tag, StringTable.StringDecoder.decode("", ""), e);
            return null;
        }
    }

    /**
     * This static bridge lets the anonymous response listener reach the private processResponse.
     */
    public static void processResponseFrom(AbstractPostbackTask task, JSONObject json) {
        task.processResponse(json);
    }

    private void processResponse(JSONObject json) {
        QueryParams parseResponse = parseResponse(json);
        if (parseResponse == null)
            return;

        handleResponse(parseResponse);
        if(Logger2.isEnabled())
            logger.debug(tag, StringTable.StringDecoder.decode("", "") + parseResponse);
    }

    @Override
    public void run() {
        sendRequest(buildPayload(), new HttpClient.HttpResponseListener<JSONObject>() {
            @Override
            public void onFailure(int statusCode, String message, JSONObject json) {
                // When isAdValid() is true, the failure is logged and dropped, so reportError is
                // skipped.
                if (isAdValid()) {
                    if(Logger2.isEnabled())
                        logger.warn(tag, StringTable.StringDecoder.decode("", "") + statusCode + StringTable.StringDecoder.decode("", ""));
                    return;
                } else {
                    if(Logger2.isEnabled())
                        logger.warn(tag, StringTable.StringDecoder.decode("", "") + statusCode + StringTable.StringDecoder.decode("", "") + message);
                }

                reportError(statusCode);
            }

            @Override
            public void onSuccess(JSONObject json, int statusCode) {
                // A reply that arrives after isAdValid() turns true is only logged, and its
                // settings and flags are not applied.
                if (isAdValid()) {
                    if(Logger2.isEnabled())
                        logger.warn(tag, StringTable.StringDecoder.decode("", "") + statusCode + StringTable.StringDecoder.decode("", ""));
                    if(Logger2.isEnabled())
                        logger.warn(tag, StringTable.StringDecoder.decode("", "") + json);
                } else {
                    if(Logger2.isEnabled())
                        logger.debug(tag, StringTable.StringDecoder.decode("", "") + statusCode + StringTable.StringDecoder.decode("", "") + json);
                    AbstractPostbackTask.processResponseFrom(AbstractPostbackTask.this, json);
                }
            }
        });
    }
}
