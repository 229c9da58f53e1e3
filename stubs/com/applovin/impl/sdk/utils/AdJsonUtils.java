// Stand-in for the AppLovin SDK's request and response helper com.applovin.impl.sdk.utils.AdJsonUtils, which the first
// commit does not hold: the addresses of the SDK's endpoints, the parameters every request carries, and what a
// response hands back (its settings). utils.i_2 is the same helper under its short names.
package com.applovin.impl.sdk.utils;

import com.applovin.impl.sdk.SdkInstance;
import com.applovin.impl.sdk.config.SettingKey;
import com.applovin.impl.sdk.config.SettingsManager;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdJsonUtils {

    private static final String TAG = "AdJsonUtils";

    /** The endpoint's address on the SDK's primary host. */
    public static String buildUrl(final String endpoint, final SdkInstance sdk) {
        return sdk.get(SettingKey.bh) + endpoint;
    }

    /** The endpoint's address on the SDK's backup host. */
    public static String buildBackupUrl(final String endpoint, final SdkInstance sdk) {
        return sdk.get(SettingKey.bi) + endpoint;
    }

    /** The parameters every request carries: the SDK key. */
    public static Map<String, String> getRequestParameters(final SdkInstance sdk) {
        final Map<String, String> parameters = CollectionUtils.map();
        parameters.put("sdk_key", sdk.getSdkKey());
        return parameters;
    }

    /** The device's current orientation (Configuration.ORIENTATION_*), from the app's resources. */
    public static int getOrientation(final SdkInstance sdk) {
        return SdkInstance.getApplicationContext().getResources().getConfiguration().orientation;
    }

    /** A request failed with the given code. */
    public static void handleRequestError(final int errorCode, final SdkInstance sdk) {
        if (com.applovin.impl.sdk.Logger2.isEnabled()) {
            sdk.getLogger().e(TAG, "Request failed with code " + errorCode);
        }
    }

    /** Whether a check of the classes an integration needs is skipped: it is not, in this build. */
    public static boolean isEnabled() {
        return false;
    }

    /** Whether the named class is on the app's class path. */
    public static boolean isClassAvailable(final String className) {
        try {
            Class.forName(className);
            return true;
        } catch (Throwable th) {
            return false;
        }
    }

    /** The body of a response: its "results" object where it has one, else the response itself. */
    public static JSONObject unwrapResponse(final JSONObject response) throws JSONException {
        return response.has("results") ? response.getJSONObject("results") : response;
    }

    /** Takes the settings a response carries into the SDK's settings and keeps them. */
    public static void processSettings(final JSONObject response, final SdkInstance sdk) {
        final JSONObject settings = JsonUtils.getJSONObject(response, "settings", null);
        if (settings != null) {
            final SettingsManager settingsManager = sdk.getSettingsManager();
            settingsManager.updateFromJson(settings);
            settingsManager.save();
        }
    }

    public static void applySettings(final JSONObject response, final SdkInstance sdk) {
        processSettings(response, sdk);
    }

    public static void applyVariables(final JSONObject response, final SdkInstance sdk) {
        processResponseData(response, sdk);
    }

    public static void applyExtras(final JSONObject response, final SdkInstance sdk) {
        processResponseFlags(response, sdk);
    }

    /** The app, device, placement and user parts of an ad response: this build keeps none of them. */
    public static void addAppInfo(final JSONObject response, final SdkInstance sdk) {
    }

    public static void addDeviceInfo(final JSONObject response, final SdkInstance sdk) {
    }

    public static void addPlacementInfo(final JSONObject response, final SdkInstance sdk) {
    }

    public static void addUserData(final JSONObject response, final SdkInstance sdk) {
    }

    /** A response's other data (its variables): this build keeps none. */
    public static void processResponseData(final JSONObject response, final SdkInstance sdk) {
    }

    /** A response's flags: this build keeps none. */
    public static void processResponseFlags(final JSONObject response, final SdkInstance sdk) {
    }
}
