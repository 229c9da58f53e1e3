package app.core2;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/** Copies the fields of a JSON answer into the response object a request keeps. */
public final class ResponseJson {
    public static void populate(JSONObject target, JSONObject source) {
        Iterator keys = source.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            try {
                target.put(key, source.get(key));
            } catch (JSONException ignored) {
            }
        }
    }
}
