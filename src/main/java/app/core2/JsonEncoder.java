/*
 * Turns any object into a JSONObject; failures surface as JSONException.
 */
package app.core2;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonEncoder {
    JSONObject toJson(Object obj) throws JSONException;
}
