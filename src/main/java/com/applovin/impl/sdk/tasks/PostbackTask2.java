/*
 * Base class for tasks that send one postback as JSON. Subclasses supply the QueryParams through
 * getPostback and react through onPostbackSuccess, onPostbackSkipped and reportError. run skips
 * when there are no params. Otherwise it extends the payload with the params' name and parameter
 * map and sends it. The request type is read from the POSTBACK_REQUEST_TYPE setting.
 */
package com.applovin.impl.sdk.tasks;

import com.applovin.impl.sdk.Logger2;
import com.applovin.impl.sdk.SdkInstance;
import com.applovin.impl.sdk.network.HttpClient;
import com.applovin.impl.sdk.request.QueryParams;
import com.applovin.impl.sdk.config.SettingKey;
import com.applovin.impl.sdk.utils.JsonUtils;

import java.util.Map;

import org.json.JSONObject;

import strings.StringDecoder;

/**
 * A task to request a URL.
 */
public abstract class PostbackTask2 extends AbstractJsonRequest {

    public abstract QueryParams getPostback();

    public abstract void onPostbackSuccess(JSONObject responseJson);

    public abstract void onPostbackSkipped();

    public PostbackTask2(String taskName, SdkInstance sdk) {
        super(taskName, sdk);
    }

    @Override
    public int getRequestType() {
        return sdk.get(SettingKey.POSTBACK_REQUEST_TYPE);
    }

    @Override
    public void run() {
        final QueryParams params = getPostback();
        // With no params nothing is sent; the subclass learns of this only through
        // onPostbackSkipped, after the error log.
        if (params == null) {
            if (Logger2.isLoggingEnabled()) {
                logger.error(tag, StringDecoder.decode("", ""));
            }

            onPostbackSkipped();
            return;
        }

        if (Logger2.isLoggingEnabled()) {
            logger.debug(tag, StringDecoder.decode("", "")+ params + StringDecoder.decode("", ""));
        }

        final JSONObject postback = buildPostbackJson(params);

        // Errors go to reportError, which subclasses can override, and a success passes the
        // response JSON to onPostbackSuccess.
        sendRequest(postback, new HttpClient.HttpResponseListener<JSONObject>() {
            @Override
            public void onErrorResponse(int errorCode, String message, JSONObject response) {
                reportError(errorCode);
            }

            @Override
            public void onResponse(JSONObject response, int statusCode) {
                onPostbackSuccess(response);
            }
        });
    }

    private JSONObject buildPostbackJson(QueryParams params) {
        // The parent's payload gets the params' name and, only when the map is non-null, their
        // parameters as a nested object; a null map leaves that key out.
        final JSONObject postbackJson = buildPayload();

        JsonUtils.putString(postbackJson, StringDecoder.decode("", ""), params.getName());
        final Map<String, String> parameters = params.getParameters();
        if (parameters != null) {
            JsonUtils.putJSONObject(postbackJson, StringDecoder.decode("", ""), new JSONObject(parameters));
        }

        return postbackJson;
    }
}
