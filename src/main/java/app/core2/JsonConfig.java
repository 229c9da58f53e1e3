/*
 * Reads one ad-response JSON object into final fields. A required string array becomes keys,
 * several optional string lists become impressionUrls through viewUrls and rawEvents, and two
 * optional nested objects supply extras and extraJson. The constructor is the only entry point. It
 * throws JSONException when the required array is absent, while every optional lookup falls back
 * to null or to whatever JsonHelper.optStringList returns.
 */
package app.core2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ads.webview.AdServices;
import strings.StringDecoder;

@ParametersAreNonnullByDefault
public final class JsonConfig {
    public final List keys;
    public final List impressionUrls;
    public final List clickUrls;
    public final List trackingUrls;
    public final List errorUrls;
    public final List finishUrls;
    public final List startUrls;
    public final List viewUrls;
    public final List extras;
    public final String extraJson;
    public final List rawEvents;
    public final String title;

    public JsonConfig(JSONObject jSONObject) throws JSONException {
        jSONObject.optString(StringDecoder.decode("", ""));
        // The one mandatory entry: getJSONArray throws JSONException if the key is missing or not
        // an array, which aborts construction.
        JSONArray jsonArray = jSONObject.getJSONArray(StringDecoder.decode("", ""));
        // Sized to the array length up front; for an array of three strings, keys ends with
        // exactly three entries in array order.
        ArrayList arrayList = new ArrayList(jsonArray.length());
        for (int n = 0; n < jsonArray.length(); n++) {
            arrayList.add(jsonArray.getString(n));
        }
        // Wrapped unmodifiable so holders of this config cannot alter the list after construction.
        this.keys = Collections.unmodifiableList((List)arrayList);
        jSONObject.optString(StringDecoder.decode("", ""), null);
        AdServices services = AdServices.instance;
        JsonHelper impressionHelper = services.jsonHelper;
        // optStringList is static, so each list field is read the same way, with only the key
        // differing.
        this.impressionUrls = JsonHelper.optStringList(jSONObject, StringDecoder.decode("", ""));
        JsonHelper clickHelper = services.jsonHelper;
        this.clickUrls = JsonHelper.optStringList(jSONObject, StringDecoder.decode("", ""));
        JsonHelper trackingHelper = services.jsonHelper;
        this.trackingUrls = JsonHelper.optStringList(jSONObject, StringDecoder.decode("", ""));
        JsonHelper errorHelper = services.jsonHelper;
        this.errorUrls = JsonHelper.optStringList(jSONObject, StringDecoder.decode("", ""));
        JsonHelper finishHelper = services.jsonHelper;
        this.finishUrls = JsonHelper.optStringList(jSONObject, StringDecoder.decode("", ""));
        JsonHelper startHelper = services.jsonHelper;
        this.startUrls = JsonHelper.optStringList(jSONObject, StringDecoder.decode("", ""));
        JsonHelper viewHelper = services.jsonHelper;
        this.viewUrls = JsonHelper.optStringList(jSONObject, StringDecoder.decode("", ""));
        jSONObject.optString(StringDecoder.decode("", ""));
        jSONObject.optString(StringDecoder.decode("", ""));
        JSONObject extrasObject = jSONObject.optJSONObject(StringDecoder.decode("", ""));
        List extrasList;
        // extras is null when the nested object is absent or not a JSON object, since
        // optJSONObject yields null then; its inner list is read only when the object is present.
        if (extrasObject != null) {
            JsonHelper extrasHelper = services.jsonHelper;
            extrasList = JsonHelper.optStringList(extrasObject, StringDecoder.decode("", ""));
        } else {
            extrasList = null;
        }
        this.extras = extrasList;
        if (extrasObject != null) {
            extrasObject.toString();
        }
        JSONObject extraObject = jSONObject.optJSONObject(StringDecoder.decode("", ""));
        // Keeps the nested object as its JSON text rather than parsed, and is null under the same
        // absence rule.
        this.extraJson = extraObject != null ? extraObject.toString() : null;
        if (extraObject != null) {
            extraObject.optString(StringDecoder.decode("", ""));
        }
        jSONObject.optString(StringDecoder.decode("", ""), null);
        jSONObject.optString(StringDecoder.decode("", ""), null);
        JSONObject thirdObject = jSONObject.optJSONObject(StringDecoder.decode("", ""));
        if (thirdObject != null) {
            thirdObject.toString();
        }
        JsonHelper rawEventsHelper = services.jsonHelper;
        this.rawEvents = JsonHelper.optStringList(jSONObject, StringDecoder.decode("", ""));
        JSONObject fourthObject = jSONObject.optJSONObject(StringDecoder.decode("", ""));
        if (fourthObject != null) {
            fourthObject.toString();
        }
        // The null fallback lets callers tell a missing title apart from a present one.
        this.title = jSONObject.optString(StringDecoder.decode("", ""), null);
        jSONObject.optLong(StringDecoder.decode("", ""), -1L);
    }
}
