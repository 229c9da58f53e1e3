/*
 * Builds JSON request payloads for a mediated ad from an ad format, adapter response parameters
 * and a request config. The constructor turns the MaxAdFormat into an AppLovinAdSize and
 * AppLovinAdType, which are used only by a(JSONObject). The two other public builders start from a
 * shallow copy of a cached static template and merge in a JSON string read from the server
 * parameters. The signal builder then attaches a nested object assembled by b(a_2), c(a_2), d(a_2)
 * and e(a_2). Field e must be assigned before a(JSONObject) is called if its value should appear
 * in the wrapper.
 */
package com.applovin.impl.mediation.payload;

import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdType;

import org.json.JSONArray;
import org.json.JSONObject;

import text.StringDecoder;

public abstract class d_2 extends com.applovin.impl.sdk.e.a_2 {

    // Lazily built payload templates, shared by all instances.
    private static JSONObject i;
    /**
     * j is the base template for a(a_2) and k is the small object nested inside both i and j; like
     * i, each is built on first use and then reused.
     */
    private static JSONObject j;
    private static JSONObject k;

    /**
     * Derived once in the constructor and read only when a(JSONObject) builds its wrapper.
     */
    private final AppLovinAdSize l;
    private final AppLovinAdType m;
    public final MaxAdapterResponseParameters b;
    public final MaxAdFormat c;
    public final n_2 d;
    public final JSONObject a;
    /**
     * Not assigned anywhere in this class; a(JSONObject) writes whatever value it holds when
     * called.
     */
    public String e;

    public d_2(String str, JSONObject jSONObject, MaxAdapterResponseParameters maxAdapterResponseParameters, MaxAdFormat maxAdFormat, n_2 sdkInstance) {
        super(str, sdkInstance);
        this.a = jSONObject;
        this.b = maxAdapterResponseParameters;
        this.c = maxAdFormat;
        this.d = sdkInstance;
        // Both mappers throw IllegalArgumentException for formats they do not list, so an
        // unsupported format makes construction fail.
        this.l = a(maxAdFormat);
        this.m = b(maxAdFormat);
    }

    /**
     * The isFullscreenAd check runs first, so every fullscreen format collapses to INTERSTITIAL
     * size. Only BANNER, LEADER, MREC and NATIVE get their own sizes; any other format throws,
     * with the format appended to the message.
     */
    private static AppLovinAdSize a(MaxAdFormat maxAdFormat) {
        if (maxAdFormat.isFullscreenAd()) {
            return AppLovinAdSize.INTERSTITIAL;
        }
        if (MaxAdFormat.BANNER == maxAdFormat) {
            return AppLovinAdSize.BANNER;
        }
        if (MaxAdFormat.LEADER == maxAdFormat) {
            return AppLovinAdSize.LEADER;
        }
        if (MaxAdFormat.MREC == maxAdFormat) {
            return AppLovinAdSize.MREC;
        }
        if (MaxAdFormat.NATIVE == maxAdFormat) {
            return AppLovinAdSize.NATIVE;
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + maxAdFormat);
    }

    /**
     * Ad-view formats and INTERSTITIAL share REGULAR, while REWARDED maps to INCENTIVIZED and
     * REWARDED_INTERSTITIAL to AUTO_INCENTIVIZED; any other format throws.
     */
    private static AppLovinAdType b(MaxAdFormat maxAdFormat) {
        if (maxAdFormat.isAdViewAd() || MaxAdFormat.INTERSTITIAL == maxAdFormat) {
            return AppLovinAdType.REGULAR;
        }
        if (MaxAdFormat.NATIVE == maxAdFormat) {
            return AppLovinAdType.NATIVE;
        }
        if (MaxAdFormat.REWARDED == maxAdFormat) {
            return AppLovinAdType.INCENTIVIZED;
        }
        if (MaxAdFormat.REWARDED_INTERSTITIAL == maxAdFormat) {
            return AppLovinAdType.AUTO_INCENTIVIZED;
        }
        if (MaxAdFormat.APP_OPEN == maxAdFormat) {
            return AppLovinAdType.APP_OPEN;
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + maxAdFormat);
    }

    /**
     * Supplied by subclasses; nothing in this class calls it.
     */
    public abstract JSONObject a();

    /**
     * The first call builds the template and stores it in i, and later calls return that same
     * object. Callers copy it before adding keys, but the nested object from h() stays shared.
     */
    private JSONObject b() {
        JSONObject jSONObject = i;
        if (jSONObject != null) {
            return jSONObject;
        }
        JSONObject jSONObject2 = new JSONObject();
        JsonUtils.putInt(jSONObject2, StringDecoder.decode("", ""), 0);
        JsonUtils.putString(jSONObject2, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        JsonUtils.putString(jSONObject2, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        JsonUtils.putBoolean(jSONObject2, StringDecoder.decode("", ""), true);
        JsonUtils.putBoolean(jSONObject2, StringDecoder.decode("", ""), false);
        JsonUtils.putBoolean(jSONObject2, StringDecoder.decode("", ""), true);
        JsonUtils.putString(jSONObject2, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        JsonUtils.putBoolean(jSONObject2, StringDecoder.decode("", ""), true);
        // The same h() instance is placed in this template and in the one built by c().
        JsonUtils.putJSONObject(jSONObject2, StringDecoder.decode("", ""), h());
        i = jSONObject2;
        return jSONObject2;
    }

    /**
     * Builds three levels of nesting. The innermost object holds the arrays from c and e, the
     * object from d and config.b(). It is wrapped once, and that wrapper is wrapped again beside a
     * second copy of config.b().
     */
    private JSONObject b(final a_2 mediationRequestConfig) {
        final JSONObject jSONObject = new JSONObject();
        JsonUtils.putJsonArray(jSONObject, StringDecoder.decode("", ""), c(mediationRequestConfig));
        JsonUtils.putJSONObject(jSONObject, StringDecoder.decode("", ""), d(mediationRequestConfig));
        JsonUtils.putJsonArray(jSONObject, StringDecoder.decode("", ""), e(mediationRequestConfig));
        JsonUtils.putString(jSONObject, StringDecoder.decode("", ""), mediationRequestConfig.b());
        final JSONObject jSONObject2 = new JSONObject();
        JsonUtils.putJSONObject(jSONObject2, StringDecoder.decode("", ""), jSONObject);
        final JSONObject jSONObject3 = new JSONObject();
        JsonUtils.putString(jSONObject3, StringDecoder.decode("", ""), mediationRequestConfig.b());
        JsonUtils.putJSONObject(jSONObject3, StringDecoder.decode("", ""), jSONObject2);
        return jSONObject3;
    }

    /**
     * Returns three or four entries, each an int tag plus a one-field object. Tags 1, 8 and 4
     * always carry c(), d() and e(), in that order.
     */
    private JSONArray c(final a_2 mediationRequestConfig) {
        final JSONArray jsonArray = new JSONArray();
        final JSONObject object = new JSONObject();
        JsonUtils.putInt(object, StringDecoder.decode("", ""), 1);
        final JSONObject object2 = new JSONObject();
        JsonUtils.putString(object2, StringDecoder.decode("", ""), mediationRequestConfig.c());
        com.applovin.impl.sdk.utils.JsonUtils.putJSONObject(object, StringDecoder.decode("", ""), object2);
        jsonArray.put(object);
        final JSONObject object3 = new JSONObject();
        JsonUtils.putInt(object3, StringDecoder.decode("", ""), 8);
        final JSONObject object4 = new JSONObject();
        JsonUtils.putString(object4, StringDecoder.decode("", ""), mediationRequestConfig.d());
        com.applovin.impl.sdk.utils.JsonUtils.putJSONObject(object3, StringDecoder.decode("", ""), object4);
        jsonArray.put(object3);
        final JSONObject object5 = new JSONObject();
        JsonUtils.putInt(object5, StringDecoder.decode("", ""), 4);
        final JSONObject object6 = new JSONObject();
        JsonUtils.putString(object6, StringDecoder.decode("", ""), mediationRequestConfig.e());
        com.applovin.impl.sdk.utils.JsonUtils.putJSONObject(object5, StringDecoder.decode("", ""), object6);
        jsonArray.put(object5);
        // The tag-2 entry is added only when StringUtils.isValidString accepts f(); it then
        // carries f() and two ints taken from g() and h().
        if (StringUtils.isValidString(mediationRequestConfig.f())) {
            final JSONObject object7 = new JSONObject();
            JsonUtils.putInt(object7, StringDecoder.decode("", ""), 2);
            final JSONObject object8 = new JSONObject();
            JsonUtils.putString(object8, StringDecoder.decode("", ""), mediationRequestConfig.f());
            JsonUtils.putInt(object8, StringDecoder.decode("", ""), mediationRequestConfig.g());
            JsonUtils.putInt(object8, StringDecoder.decode("", ""), mediationRequestConfig.h());
            JsonUtils.putJSONObject(object7, StringDecoder.decode("", ""), object8);
            jsonArray.put(object7);
        }
        return jsonArray;
    }

    /**
     * Follows the same build-once pattern as b(), caching the signal-payload template in j.
     */
    private JSONObject c() {
        final JSONObject jsonObject = d_2.j;
        if (jsonObject != null) {
            return jsonObject;
        }
        final JSONObject jsonObject2 = new JSONObject();
        JsonUtils.putInt(jsonObject2, StringDecoder.decode("", ""), 0);
        JsonUtils.putBoolean(jsonObject2, StringDecoder.decode("", ""), true);
        JsonUtils.putString(jsonObject2, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        JsonUtils.putJSONObject(jsonObject2, StringDecoder.decode("", ""), h());
        d_2.j = jsonObject2;
        return jsonObject2;
    }

    /**
     * Pairs the config's i() string with its j() array.
     */
    private JSONObject d(final a_2 mediationRequestConfig) {
        final JSONObject jsonObject = new JSONObject();
        JsonUtils.putString(jsonObject, StringDecoder.decode("", ""), mediationRequestConfig.i());
        JsonUtils.putJsonArray(jsonObject, StringDecoder.decode("", ""), mediationRequestConfig.j());
        return jsonObject;
    }

    /**
     * Adds one entry per string, all of l() first and then all of k(). Each entry's first int is
     * always 1, and the second int is 1 for l() items and 2 for k() items. For example, l=["x"]
     * and k=["y","z"] give three entries whose second ints are 1, 2 and 2.
     */
    private JSONArray e(final a_2 mediationRequestConfig) {
        final JSONArray jSONArray = new JSONArray();
        for (String listItem : mediationRequestConfig.l()) {
            final JSONObject object = new JSONObject();
            JsonUtils.putString(object, StringDecoder.decode("", ""), listItem);
            JsonUtils.putInt(object, StringDecoder.decode("", ""), 1);
            JsonUtils.putInt(object, StringDecoder.decode("", ""), 1);
            jSONArray.put(object);
        }
        for (final String listItem2 : mediationRequestConfig.k()) {
            final JSONObject object2 = new JSONObject();
            JsonUtils.putString(object2, StringDecoder.decode("", ""), listItem2);
            JsonUtils.putInt(object2, StringDecoder.decode("", ""), 1);
            JsonUtils.putInt(object2, StringDecoder.decode("", ""), 2);
            jSONArray.put(object2);
        }
        return jSONArray;
    }

    /**
     * Static, so the one-boolean object is shared by every instance and by both templates.
     */
    private static JSONObject h() {
        final JSONObject jsonObject = d_2.k;
        if (jsonObject != null) {
            return jsonObject;
        }
        final JSONObject jsonObject2 = new JSONObject();
        JsonUtils.putBoolean(jsonObject2, StringDecoder.decode("", ""), true);
        d_2.k = jsonObject2;
        return jsonObject2;
    }

    /**
     * Builds the signal payload. It copies template j, merges in the server-parameter JSON, then
     * adds the object from b(a_2) as the last step.
     */
    public JSONObject a(final a_2 mediationRequestConfig) {
        final JSONObject buildSignalPayload = JsonUtils.shallowCopy(this.c());
        // The server-parameter string is deserialized on every call, not cached like the
        // templates.
        JsonUtils.putAll(buildSignalPayload, JsonUtils.deserialize(this.b.getServerParameters().getString(StringDecoder.decode("", ""))));
        JsonUtils.putJSONObject(buildSignalPayload, StringDecoder.decode("", ""), this.b(mediationRequestConfig));
        return buildSignalPayload;
    }

    /**
     * Builds the common payload on a copy of template i. After the server JSON is merged, it adds
     * s and the two caller-supplied objects, which are stored by reference rather than copied.
     */
    public JSONObject a(final String s, final JSONObject jsonPlacements, final JSONObject signals) {
        final JSONObject buildCommonPayload = JsonUtils.shallowCopy(b());
        JsonUtils.putAll(buildCommonPayload, JsonUtils.deserialize(this.b.getServerParameters().getString(StringDecoder.decode("", ""))));
        JsonUtils.putString(buildCommonPayload, StringDecoder.decode("", ""), s);
        JsonUtils.putJSONObject(buildCommonPayload, StringDecoder.decode("", ""), jsonPlacements);
        JsonUtils.putJSONObject(buildCommonPayload, StringDecoder.decode("", ""), signals);
        return buildCommonPayload;
    }

    /**
     * Wraps the given object as the only element of an array. The surrounding object also holds
     * the size and type names fixed at construction, the current value of e and the constant int
     * 200.
     */
    public JSONObject a(final JSONObject object) {
        final JSONObject object2 = new JSONObject();
        JsonUtils.putString(object2, StringDecoder.decode("", ""), this.l.toString());
        JsonUtils.putString(object2, StringDecoder.decode("", ""), this.m.toString());
        JsonUtils.putString(object2, StringDecoder.decode("", ""), this.e);
        JsonUtils.putInt(object2, StringDecoder.decode("", ""), 200);
        final JSONArray array = new JSONArray();
        array.put(object);
        JsonUtils.putJsonArray(object2, StringDecoder.decode("", ""), array);
        return object2;
    }
}
