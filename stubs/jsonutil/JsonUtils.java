// Stand-in for part of the Open Measurement (OM) SDK that the Pangle ad SDK bundles under minified names (a JSON put that
// never throws).
package jsonutil;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    private JsonUtils() {
    }

    public static void put(JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
            // the key is empty or the value not a finite number: the entry is left out
        }
    }
}
