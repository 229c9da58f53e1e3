/*
 * Renders one adapter's session data as a JSON object, and toString prints that object indented by
 * two spaces. The error and extras are added as nested objects only when present; extras are
 * converted through the shared session config.
 */
package app.ads2;

import app.remote2.AdErrorParcel;
import app.remote2.SessionData;
import app.remote2.SessionHolder;

import org.json.JSONException;
import org.json.JSONObject;

/** One adapter's part in an ad response, as ResponseInfo lists it: the adapter, its latency, error and extras. */
public final class AdapterResponseInfo {
    public final SessionData data;

    public AdapterResponseInfo(SessionData data) {
        this.data = data;
    }

    public final JSONObject toJson() throws JSONException {
        // JSONObject.put with a null value removes the key, so any of these fields that is a null
        // object is left out.
        JSONObject json = new JSONObject();
        json.put("adapter", data.token);
        json.put("latencyMillis", data.timestamp);
        json.put("headline", data.headline);
        json.put("body", data.body);
        json.put("advertiser", data.advertiser);
        json.put("callToAction", data.callToAction);
        AdErrorParcel error = data.result;
        if (error != null) {
            json.put("error", new JSONObject().put("code", error.code).put("domain", error.domain)
                    .put("message", error.message));
        }
        if (data.extras != null) {
            json.put("extras", SessionHolder.INSTANCE.config.bundleToJson(data.extras));
        }
        return json;
    }

    @Override
    public final String toString() {
        // If building the JSON throws, toString falls back to Object's default text.
        try {
            return toJson().toString(2);
        } catch (JSONException e) {
            return super.toString();
        }
    }
}
