package app.core2;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/** Puts the headers a request's JSON parameters name into the header map it is sent with. */
public final class RequestHelper {
    public static void addHeaders(Map headers, JSONObject params) {
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            headers.put(key, params.optString(key));
        }
    }
}
