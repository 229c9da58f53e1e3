/*
 * Asks the server for SDK settings and applies the reply. run builds a JSON body from the settings
 * holder's parameters and submitted data, plus the event counts when enabled. It then submits a
 * retryable request to the task manager, and the response arrives later on that task's callback.
 * applyConfig stores the assigned identifiers, applies settings and flags, logs a console message
 * when the server names a different SDK version, and finally clears the persistent event counts. A
 * failure while building the body stops the fetch, and a failure while applying stops at the
 * failing step.
 */
package com.applovin.impl.sdk.tasks;

import android.text.TextUtils;

import com.applovin.impl.sdk.Logger2;
import com.applovin.impl.sdk.SdkInstance;
import com.applovin.impl.sdk.SettingsHolder;
import com.applovin.impl.sdk.config.SettingKey;
import com.applovin.impl.sdk.events.EventCounter;
import com.applovin.impl.sdk.network.HttpRequest;
import com.applovin.impl.sdk.utils.AdJsonUtils;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.sdk.AppLovinSdk;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches SDK settings from the server and applies them.
 */
public class ConfigFetchTask extends SdkTask {

    public ConfigFetchTask(final SdkInstance sdkInstance) {
        super(StringTable.StringDecoder.decode("", ""), sdkInstance);
    }

    @Override
    public void run() {
        try {
            if (Logger2.isEnabled())
                logger.info(tag, StringTable.StringDecoder.decode("", ""));

            final JSONObject requestBody = new JSONObject();

            // Each helper can throw JSONException, which ends run before any request is sent.
            addAppState(requestBody);
            addCounters(requestBody);

            sendRequest(requestBody);
        } catch (JSONException e) {
            if (Logger2.isEnabled())
                logger.error(tag, StringTable.StringDecoder.decode("", ""), e);
        }
    }

    /**
     * Adds state about this instance and the environment it's running in to the request.
     */
    private void addAppState(JSONObject requestBody) throws JSONException {
        final SettingsHolder settingsHolder = sdk.getSettingsHolder();

        final Map<String, Object> params = settingsHolder.getParameters();

        // The renames change the map returned by getParameters before it is converted, so the sent
        // JSON uses the new key names.
        Utils.renameKeyInObjectMap(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""), params);
        Utils.renameKeyInObjectMap(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""), params);

        requestBody.put(StringTable.StringDecoder.decode("", ""), new JSONObject(params));

        final Map<String, Object> submittedData = settingsHolder.getSubmittedData();

        // The submitted data gets the same kind of renaming and is placed under its own key in the
        // body.
        Utils.renameKeyInObjectMap(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""), submittedData);
        Utils.renameKeyInObjectMap(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""), submittedData);

        requestBody.put(StringTable.StringDecoder.decode("", ""), new JSONObject(submittedData));
    }

    /**
     * Adds all of the counters to the request.
     */
    private void addCounters(JSONObject requestBody) throws JSONException {
        // Counts are sent only when this setting allows it. toJson takes a snapshot under the
        // counter's lock.
        if (sdk.getSetting(SettingKey.SUBMIT_EVENT_COUNTS)) {
            EventCounter counter = sdk.getEventCounter();

            requestBody.put(StringTable.StringDecoder.decode("", ""), counter.toJson());
        }
    }

    /**
     * Builds and dispatches the request to fetch settings.
     */
    private void sendRequest(final JSONObject requestBody) {
        // The retry count, encoding flag and both URLs come from settings, and an empty JSONObject
        // is given as the default response.
        final HttpRequest request = HttpRequest.builder(sdk)
                .setUrl(AdJsonUtils.buildUrl(StringTable.StringDecoder.decode("",""), sdk))
                .setBackupUrl(AdJsonUtils.buildBackupUrl(StringTable.StringDecoder.decode("",""), sdk))
                .setParameters(AdJsonUtils.getRequestParameters(sdk))
                .setMethod(StringTable.StringDecoder.decode("",""))
                .setBody(requestBody).setEncodingEnabled(sdk.getSetting(SettingKey.CONFIG_FETCH_ENCODING_ENABLED).booleanValue())
                .setDefaultResponse(new JSONObject())
                .setRetryCount(sdk.getSetting(SettingKey.CONFIG_FETCH_RETRY_COUNT).intValue())
                .build();

        // Error responses only go to handleRequestError, so settings stay unchanged and event
        // counts are not reset.
        RetryableRequestTask<JSONObject> requestTask = new RetryableRequestTask<JSONObject>(request, sdk) {

            @Override
            public void onErrorResponse(final int statusCode, final String description, final JSONObject jsonResponse) {
                AdJsonUtils.handleRequestError(statusCode, sdk);
            }

            @Override
            public void onResponse(final JSONObject jsonObject, final int statusCode) {
                applyConfigFrom(ConfigFetchTask.this, jsonObject);
            }
        };

        // The retry task is given the setting keys for the primary and fallback URLs, in addition
        // to the resolved URLs already set on the request.
        requestTask.setPrimaryUrl(SettingKey.CONFIG_FETCH_URL);
        requestTask.setFallbackUrl(SettingKey.CONFIG_FETCH_BACKUP_URL);

        // The request is submitted rather than run inline, so run returns before any response is
        // applied.
        sdk.getTaskManager().submit(requestTask);
    }

    /**
     * Takes a json object with settings and applies them to the current settings.
     */
    private void applyConfig(final JSONObject jsonObject) {
        try {
            final JSONObject response = AdJsonUtils.unwrapResponse(jsonObject);

            // Update the internal settings in the SDK
            sdk.getSettingsManager().set(SettingKey.ASSIGNED_ID, response.getString(StringTable.StringDecoder.decode("", "")));
            // getString and getLong throw when a field is missing. A reply with an ID but no token
            // therefore keeps the new ID and skips every later step, including the counter reset.
            sdk.getSettingsManager().set(SettingKey.ASSIGNED_TOKEN, response.getString(StringTable.StringDecoder.decode("", "")));
            sdk.getSettingsManager().set(SettingKey.ASSIGNED_NUMERIC_ID, response.getLong(StringTable.StringDecoder.decode("", "")));

            AdJsonUtils.processSettings(response, sdk);
            AdJsonUtils.processResponseFlags(response, sdk);

            // Log a message when the server reports a different SDK version
            final String sdkVersion = JsonUtils.getString(response, StringTable.StringDecoder.decode("", ""), "");
            // The console message appears only when the server names a non-empty version that
            // differs from the SDK's own.
            if (!TextUtils.isEmpty(sdkVersion) && !AppLovinSdk.VERSION.equals(sdkVersion)) {
                String defaultMessage = StringTable.StringDecoder.decode("", "") + AppLovinSdk.VERSION
                        + StringTable.StringDecoder.decode("", "")
                        + sdkVersion
                        + StringTable.StringDecoder.decode("", "");

                // A message supplied by the server, when present, replaces the built default.
                if (JsonUtils.valueExists(response, StringTable.StringDecoder.decode("", ""))) {
                    defaultMessage = JsonUtils.getString(response, StringTable.StringDecoder.decode("", ""), defaultMessage);
                }

                Logger2.logToConsole(StringTable.StringDecoder.decode("", ""), defaultMessage);
            }

            // Reached only after every earlier step has succeeded. It removes the persistent
            // counts, including any added after the request body was built.
            sdk.getEventCounter().resetAll();
        } catch (Throwable e) {
            if (Logger2.isEnabled()) {
                logger.error(tag, StringTable.StringDecoder.decode("", ""), e);
            }
        }
    }

    /**
     * This static bridge lets the anonymous request task call the private applyConfig.
     */
    public static void applyConfigFrom(ConfigFetchTask configFetchTask, JSONObject jsonObject) {
        configFetchTask.applyConfig(jsonObject);
    }
}
