/*
 * Turns a JSONObject into some object, passing any JSONException on to the caller.
 */
package app.core2;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonParser {
    Object parse(JSONObject jsonObject) throws JSONException;
}
