/*
 * Mapper that folds a request's extras Bundle into a JSON object. The extras are converted to JSON
 * and the input is merged into them, so on a clashing key that is not object against object, the
 * extras' value wins.
 */
package app.core2;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import app.remote2.SessionHolder;

public final class JsonBundleMerger implements Mapper {
    public final RequestParcel request;

    public JsonBundleMerger(RequestParcel request) {
        this.request = request;
    }

    @Override
    public final Object apply(Object input) {
        JSONObject jsonObj = (JSONObject) input;
        Bundle bundle = this.request.extras;
        // Without extras, or when the Bundle cannot be converted, the input is returned unchanged;
        // if the merge fails, the partly merged extras are returned.
        if (bundle != null) {
            try {
                JSONObject bundleJson = SessionHolder.INSTANCE.config.bundleToJson(bundle);
                try {
                    SessionHolder.INSTANCE.config.mergeJson(bundleJson, jsonObj);
                    jsonObj = bundleJson;
                } catch (JSONException e) {
                    jsonObj = bundleJson;
                }
            } catch (JSONException e) {
            }
        }
        return jsonObj;
    }
}
