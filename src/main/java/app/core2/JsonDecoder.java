/*
 * A callback shape that builds an object from a JSONObject, passing JSONException through.
 */
package app.core2;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonDecoder {
    Object parse(JSONObject jSONObject) throws JSONException;
}
