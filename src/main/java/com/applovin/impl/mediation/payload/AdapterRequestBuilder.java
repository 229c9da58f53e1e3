/*
 * Builds the JSON body for an adapter ad request and wraps it in a POST-style HTTP request.
 * buildRequest draws on four sources: the identifier, the test flag and the custom bundle from the
 * response parameters, one snapshot of SDK setting values, and the seven JSON groups held in
 * ExtraParams. Private helpers each turn part of these into one sub-object, which is placed under
 * its own key through the JsonUtils IfValid calls. App label, package and version are read once
 * and kept in a static cache shared by every instance. Separate public methods turn stored
 * settings, preferences and privacy flags into extra and consent parameter objects.
 */
package com.applovin.impl.mediation.payload;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.media.session.LogMessages;

import com.applovin.impl.sdk.ExtraParamsUtils;
import com.applovin.impl.sdk.Logger2;
import com.applovin.impl.sdk.SdkInstance;
import com.applovin.impl.sdk.config.PreferenceKey;
import com.applovin.impl.sdk.config.Preferences;
import com.applovin.impl.sdk.network.HttpRequest;
import com.applovin.impl.sdk.utils.AdJsonUtils;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.StringDecoder;

public abstract class AdapterRequestBuilder {

    /**
     * Each helper creates a fresh object on every call. The only data that separate requests share
     * is the cached app info, which buildCustomInfo copies before changing it.
     */
    public HttpRequest buildRequest(String endpoint, String identifier, MaxAdapterResponseParameters maxadapterresponseparameters, MaxAdFormat maxadformat, ExtraParams extraparams, Map<String, String> map, boolean requiresAuth, SdkInstance sdkinstance)
    {
        sdkinstance.getLogger();
        // The identifier is logged only when verbose logging is on, so the StringBuilder and the
        // log call are skipped otherwise.
        if(Logger2.isVerboseEnabled())
        {
            Logger2 logger = sdkinstance.getLogger();
            String tag = adapterName;
            LogMessages.appendAndLog("", "", new StringBuilder(), identifier, logger, tag);
        }
        // The same custom bundle feeds both the ad format info and the custom info.
        Bundle bundle = maxadapterresponseparameters.getCustomParameters();
        Context context = SdkInstance.getApplicationContext();
        // The settings are read once, so buildDeviceInfo and buildNetworkInfo both work from the
        // same snapshot of values.
        Map<String, Object> settingsMap = sdkinstance.getSettings().getAllValues(false);
        JSONObject jsonRequest = new JSONObject();
        // The identifier and the testing flag are always written. Every group after them is added
        // through an IfValid call.
        JsonUtils.putString(jsonRequest, StringDecoder.decode("", ""), identifier);
        JsonUtils.putBoolean(jsonRequest, StringDecoder.decode("", ""), maxadapterresponseparameters.isTesting());
        // The groups do not go to the helpers their getter names suggest. The device group goes to
        // buildCustomInfo, the mediation group to buildDeviceInfo, the privacy group to
        // wrapSignals, the custom group to wrapExtras and the extra group to buildPrivacyInfo.
        JsonUtils.putJsonArrayIfValid(jsonRequest, StringDecoder.decode("", ""), buildAdFormatInfo(bundle, maxadformat, ExtraParams.getAdViewParams(extraparams)));
        JsonUtils.putJSONObjectIfValid(jsonRequest, StringDecoder.decode("", ""), buildCustomInfo(bundle, ExtraParams.getDeviceParams(extraparams), context));
        JsonUtils.putJSONObjectIfValid(jsonRequest, StringDecoder.decode("", ""), buildDeviceInfo(ExtraParams.getMediationParams(extraparams), settingsMap, sdkinstance));
        JsonUtils.putJSONObjectIfValid(jsonRequest, StringDecoder.decode("", ""), wrapSignals(ExtraParams.getPrivacyParams(extraparams)));
        JsonUtils.putJSONObjectIfValid(jsonRequest, StringDecoder.decode("", ""), wrapExtras(ExtraParams.getCustomParams(extraparams)));
        JsonUtils.putJSONObjectIfValid(jsonRequest, StringDecoder.decode("", ""), buildPrivacyInfo(ExtraParams.getExtraParams(extraparams), context));
        JsonUtils.putJSONObjectIfValid(jsonRequest, StringDecoder.decode("", ""), buildNetworkInfo(settingsMap));
        // The default group is nested under its own key as given, with no helper in between.
        JsonUtils.putJSONObjectIfValid(jsonRequest, StringDecoder.decode("", ""), ExtraParams.getDefaultParams(extraparams));
        // The assembled JSON goes in as the body, while an empty JSONObject is set as the post
        // body. Caching is turned off for every request, and auth follows the caller's flag.
        return ((HttpRequest.Builder) HttpRequest.builder(sdkinstance).setEndpoint(endpoint)
                .setMethod(StringDecoder.decode("", ""))
                .setHeaders(map)
                .setBody(jsonRequest))
                .setPostBody((Object) new JSONObject())
                .setCacheable(false)
                .setRequiresAuth(requiresAuth)
                .build();
    }

    /**
     * The logger tag in buildRequest comes from adapterName, and the settings read by
     * getExtraParameters and getConsentParameters come from sdk.
     */
    public AdapterRequestBuilder(String adapterName, SdkInstance sdk)
    {
        this.adapterName = adapterName;
        this.sdk = sdk;
        preferences = PreferenceManager.getDefaultSharedPreferences(SdkInstance.getApplicationContext());
    }

    /**
     * The result is always an array holding exactly one format object. For a non-ad-view format,
     * that object holds only the ad view group, or nothing if that group is not added.
     */
    private JSONArray buildAdFormatInfo(Bundle bundle, MaxAdFormat maxadformat, JSONObject jsonobject)
    {
                JSONArray jsonArray = new JSONArray();
                JSONObject formatObject = new JSONObject();
        if(maxadformat.isAdViewAd())
        {
            JSONObject sizeObject = new JSONObject();
            // Bundle values override the format's defaults. If the format size is 320 by 50 and
            // the bundle holds neither key, width and height come out as 320 and 50, and the
            // double entry comes out as 0.0.
            JsonUtils.putDouble(sizeObject, StringDecoder.decode("", ""), bundle.getDouble(StringDecoder.decode("", ""), 0.0D));
            JsonUtils.putInt(sizeObject, StringDecoder.decode("", ""), bundle.getInt(StringDecoder.decode("", ""), maxadformat.getSize().getWidth()));
            JsonUtils.putInt(sizeObject, StringDecoder.decode("", ""), bundle.getInt(StringDecoder.decode("", ""), maxadformat.getSize().getHeight()));
            JSONArray sizesArray = new JSONArray();
            // The values 3, 5 and 6 are always sent in this order for every ad-view format,
            // whatever the bundle holds.
            sizesArray.put(3);
            sizesArray.put(5);
            sizesArray.put(6);
            JsonUtils.putJsonArray(sizeObject, StringDecoder.decode("", ""), sizesArray);
            JsonUtils.putJSONObject(formatObject, StringDecoder.decode("", ""), sizeObject);
        }
        // The ad view group is attached whether or not the format is an ad-view format.
        JsonUtils.putJSONObjectIfValid(formatObject, StringDecoder.decode("", ""), jsonobject);
        jsonArray.put(formatObject);
        return jsonArray;
    }

    // Built once and cached for all later requests.
    private static JSONObject getAppInfo(Context context)
    {
        // The cache is a static field, so the first context passed in decides the values for every
        // later caller in the process.
        if(cachedAppInfo != null) return cachedAppInfo;

        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        PackageInfo packageInfo = null;
        // A failure to look up the package is ignored. The version is then written as an empty
        // string, while the label and package name are still filled in.
        try {
             packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        }catch (Throwable ignored){

        }
        JSONObject info = new JSONObject();
        JsonUtils.putString(info, StringDecoder.decode("", ""), packageManager.getApplicationLabel(applicationInfo).toString());
        JsonUtils.putString(info, StringDecoder.decode("", ""), applicationInfo.packageName);
        JsonUtils.putString(info, StringDecoder.decode("", ""), packageInfo != null ? packageInfo.versionName : "");
        // Once stored, the object is never rebuilt, so a label or version change in the same
        // process is not picked up.
        cachedAppInfo = info;
        return cachedAppInfo;
    }

    private JSONObject buildCustomInfo(Bundle bundle, JSONObject jsonobject, Context context)
    {
          
        // The cached app info is copied first, so the request-specific keys added below never leak
        // into the shared cache.
        JSONObject info = JsonUtils.shallowCopy(getAppInfo(context));
        // A missing bundle key is written as an empty string, not omitted.
        JsonUtils.putString(info, StringDecoder.decode("", ""), bundle.getString(StringDecoder.decode("", ""), ""));
        JsonUtils.putString(info, StringDecoder.decode("", ""), bundle.getString(StringDecoder.decode("", ""), ""));
        JsonUtils.putJSONObjectIfValid(info, StringDecoder.decode("", ""), jsonobject);
        return info;
    }

    private JSONObject buildNetworkInfo(Map<String, Object> map)
    {
        JSONObject jsonObject = new JSONObject();
        // Both settings are cast to Integer. A stored value of any other type throws
        // ClassCastException and aborts the whole buildRequest call.
        JsonUtils.putInt(jsonObject, StringDecoder.decode("", ""), (Integer) map.get(StringDecoder.decode("", "")));
        JsonUtils.putInt(jsonObject, StringDecoder.decode("", ""), (Integer) map.get(StringDecoder.decode("", "")));
        return jsonObject;
    }

    private JSONObject wrapSignals(JSONObject jsonobject)
    {
        // The group is nested under one key. If it is not added, an empty wrapper is returned,
        // which buildRequest then passes to its own IfValid check.
        JSONObject wrapper = new JSONObject();
        JsonUtils.putJSONObjectIfValid(wrapper, StringDecoder.decode("", ""), jsonobject);
        return wrapper;
    }

    private JSONObject buildPrivacyInfo(JSONObject jsonobject, Context context)
    {
        JSONObject privacyInfo = new JSONObject();
        // The privacy flag has three states. Null means no value is known, and the key is then
        // left out instead of being written as false.
        Boolean privacyFlag = ExtraParamsUtils.getInstance().getPrivacyFlag(context);
        if(privacyFlag != null)
        {
            JsonUtils.putBoolean(privacyInfo, StringDecoder.decode("", ""), privacyFlag);
        }
        JsonUtils.putJSONObjectIfValid(privacyInfo, StringDecoder.decode("", ""), jsonobject);
        return privacyInfo;
    }

    private JSONObject buildDeviceInfo(JSONObject params, Map<String, Object> map, SdkInstance sdkinstance)
    {
        JSONObject deviceObject = new JSONObject();
        // String.valueOf turns a missing setting into the text "null" rather than leaving the key
        // out.
        JsonUtils.putString(deviceObject, StringDecoder.decode("", ""), String.valueOf(map.get(StringDecoder.decode("", ""))));
        // These casts throw ClassCastException if the stored setting is not a Boolean.
        JsonUtils.putBoolean(deviceObject, StringDecoder.decode("", ""), (Boolean)map.get(StringDecoder.decode("", "")));
        JsonUtils.putBoolean(deviceObject, StringDecoder.decode("", ""), (Boolean)map.get(StringDecoder.decode("", "")));
        JsonUtils.putString(deviceObject, StringDecoder.decode("", ""), String.valueOf(map.get(StringDecoder.decode("", ""))));
        JsonUtils.putString(deviceObject, StringDecoder.decode("", ""), String.valueOf(map.get(StringDecoder.decode("", ""))));
        JsonUtils.putString(deviceObject, StringDecoder.decode("", ""), String.valueOf(map.get(StringDecoder.decode("", ""))));
        // Both this string and the integer 1 below are fixed values, the same for every request.
        JsonUtils.putString(deviceObject, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        JsonUtils.putString(deviceObject, StringDecoder.decode("", ""), String.valueOf(map.get(StringDecoder.decode("", ""))));
        JsonUtils.putInt(deviceObject, StringDecoder.decode("", ""), 1);
        // The orientation is read at build time, so it reflects the device state at the moment of
        // the request.
        JsonUtils.putInt(deviceObject, StringDecoder.decode("", ""), AdJsonUtils.getOrientation(sdkinstance));
        JsonUtils.putInt(deviceObject, StringDecoder.decode("", ""), (Integer)map.get(StringDecoder.decode("", "")));
        JsonUtils.putInt(deviceObject, StringDecoder.decode("", ""), (Integer)map.get(StringDecoder.decode("", "")));
        // The mediation group passed in by buildRequest is nested inside the device object.
        JsonUtils.putJSONObjectIfValid(deviceObject, StringDecoder.decode("", ""), params);
        return deviceObject;
    }

    private JSONObject wrapExtras(JSONObject jsonobject)
    {
        JSONObject extraObject = new JSONObject();
        JsonUtils.putJSONObjectIfValid(extraObject, StringDecoder.decode("", ""), jsonobject);
        return extraObject;
    }

    public JSONObject getExtraParameters()
    {
        JSONObject extraParameters = new JSONObject();
        // The setting is copied through as it is, without any type conversion.
        Object obj = sdk.getSettings().getValues().get(StringDecoder.decode("", ""));
        JsonUtils.putObject(extraParameters, StringDecoder.decode("", ""), obj);

        // The CCPA flag is mapped to one of two fixed strings. A null flag leaves the key out.
        Boolean ccpaPrivacyFlag = ExtraParamsUtils.getCcpaInstance().getPrivacyFlag(SdkInstance.getApplicationContext());
        if (ccpaPrivacyFlag != null) {
            JsonUtils.putString(extraParameters, StringDecoder.decode("", ""), (ccpaPrivacyFlag.booleanValue() ? StringDecoder.decode("", "") : StringDecoder.decode("", "")));
        }
        return extraParameters;

    }

    public JSONObject getConsentParameters()
    {
        JSONObject consentParameters = new JSONObject();
        Boolean readStoredConsent = readStoredConsent();
        // Consent fields are added only when the stored value reads as true. Both a missing value
        // and false produce an empty object.
        if (readStoredConsent != null && readStoredConsent.booleanValue()) {
            Boolean gdprPrivacyFlag = ExtraParamsUtils.getGdprInstance().getPrivacyFlag(SdkInstance.getApplicationContext());
            JsonUtils.putBoolean(consentParameters, StringDecoder.decode("", ""), gdprPrivacyFlag);

            JsonUtils.putString(consentParameters, StringDecoder.decode("", ""), String.valueOf(sdk.getSettings().getValues().get(StringDecoder.decode("", ""))));
        }
        return consentParameters;
    }

    // The stored value may be a string, an int, a long or a boolean.
    public Boolean readStoredConsent()
    {
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(SdkInstance.getApplicationContext());
        String key = PreferenceKey.objectSettingR.getKey();
        // A missing key returns null, so callers can tell "never stored" apart from an explicit
        // false.
        boolean boolExists = sharedpreferences.contains(key);
        if (!boolExists)
            return null;
        String StringPref = Preferences.getValue(key, "", String.class, sharedpreferences);
        // Types are tried in the order string, int, long, boolean. Each numeric read counts only
        // when it differs from its MAX_VALUE sentinel.
        boolean boolValid = StringUtils.isValidString(StringPref);
        if (boolValid) {
            // The string is compared with two fixed values, the second of them ignoring case. Any
            // other non-empty string gives false.
            return StringPref.equals(StringDecoder.decode("", "")) || StringPref.equalsIgnoreCase(StringDecoder.decode("", ""));
        } else {
            Integer value = Preferences.getValue(key, 0x7FFFFFFF, Integer.class, sharedpreferences);
            // Any positive int means true, and zero or a negative int means false. For example, 1
            // gives true and 0 gives false. A stored Integer.MAX_VALUE cannot be told apart from
            // the sentinel, so it falls through to the long check.
            if (value != null && value.intValue() != 0x7fffffff)
                return value.intValue() > 0;

            Long l = Preferences.getValue(key, 0x7FFFFFFFFFFFFFFFL, Long.class, sharedpreferences);
            // The long check uses the same rule: above zero is true, and Long.MAX_VALUE is the
            // sentinel.
            if (l != null && l.longValue() != 0x7fffffffffffffffL)
                return l.longValue() > 0L;
            // If no earlier type matched, the value is read as a boolean, with false as the
            // fallback.
            return  Preferences.getValue(key, Boolean.FALSE, Boolean.class, sharedpreferences);
        }
    }










    public final String adapterName;
    public final SdkInstance sdk;
    public final SharedPreferences preferences;
    /**
     * This cache is shared by every instance and is filled on the first getAppInfo call.
     */
    private static JSONObject cachedAppInfo;

    /**
     * ExtraParams is an immutable holder for seven JSON groups. Its static getters are how
     * buildRequest reads each group, and any group may be null.
     */
    public static class ExtraParams
    {
        /**
         * Setters exist only for the default, ad view, privacy and extra groups. build() therefore
         * always leaves the device, mediation and custom groups null.
         */
        public static class ExtraParamsBuilder
        {

            @Override
            public String toString()
            {
                // The output lists all seven groups in field order between fixed labels. A null
                // group is printed as "null".
                return StringDecoder.decode("", "") + defaultParams + StringDecoder.decode("", "") + adViewParams + StringDecoder.decode("", "") + deviceParams + StringDecoder.decode("", "") + mediationParams + StringDecoder.decode("", "") + privacyParams + StringDecoder.decode("", "") + customParams + StringDecoder.decode("", "") + extraParams + StringDecoder.decode("", "");
            }

            public ExtraParamsBuilder withDefaultParams(JSONObject defaultParams)
            {
                this.defaultParams = defaultParams;
                return this;
            }

            public ExtraParamsBuilder withAdViewParams(JSONObject adViewParams)
            {
                this.adViewParams = adViewParams;
                return this;
            }

            public ExtraParamsBuilder withPrivacyParams(JSONObject privacyParams)
            {
                  this.privacyParams = privacyParams;
                 return this;
            }

              public ExtraParamsBuilder withExtraParams(JSONObject extraParams)
              {
                  this.extraParams = extraParams;
                  return this;
              }

            public ExtraParams build()
            {
                // The arguments must follow the constructor's order: default, ad view, device,
                // mediation, privacy, custom, extra.
                return new ExtraParams(defaultParams, adViewParams, deviceParams, mediationParams, privacyParams, customParams, extraParams);
            }

            private JSONObject defaultParams;
            private JSONObject adViewParams;
            private JSONObject deviceParams;
            private JSONObject mediationParams;
            private JSONObject privacyParams;
            private JSONObject customParams;
            private JSONObject extraParams;

            public ExtraParamsBuilder()
            {
            }
        }


        public static ExtraParamsBuilder newBuilder()
        {
            return new ExtraParamsBuilder();
        }

        public static JSONObject getDefaultParams(ExtraParams extraparams)
        {
            return extraparams.defaultParams;
        }

        public static JSONObject getAdViewParams(ExtraParams extraparams)
        {
            return extraparams.adViewParams;
        }

        public static JSONObject getDeviceParams(ExtraParams extraparams)
        {
            return extraparams.deviceParams;
        }

        public static JSONObject getMediationParams(ExtraParams extraparams)
        {
            return extraparams.mediationParams;
        }

        public static JSONObject getPrivacyParams(ExtraParams extraparams)
        {
            return extraparams.privacyParams;
        }

        public static JSONObject getCustomParams(ExtraParams extraparams)
        {
            return extraparams.customParams;
        }

        public static JSONObject getExtraParams(ExtraParams extraparams)
        {
            return extraparams.extraParams;
        }

        private final JSONObject defaultParams;
        private final JSONObject adViewParams;
        private final JSONObject deviceParams;
        private final JSONObject mediationParams;
        private final JSONObject privacyParams;
        private final JSONObject customParams;
        private final JSONObject extraParams;

        public ExtraParams(JSONObject defaultParams, JSONObject adViewParams, JSONObject deviceParams, JSONObject mediationParams, JSONObject privacyParams, JSONObject customParams, 
                JSONObject extraParams)
        {
            this.defaultParams = defaultParams;
            this.adViewParams = adViewParams;
            this.deviceParams = deviceParams;
            this.mediationParams = mediationParams;
            this.privacyParams = privacyParams;
            this.customParams = customParams;
            this.extraParams = extraParams;
        }
    }
}
