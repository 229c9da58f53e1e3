package app.core2;

import org.json.JSONException;
import org.json.JSONObject;

/** The player settings an ad's page hands over as a JSON string (also which cacher tier plays it, and whether a
 * session is matched by its source); a missing or broken string keeps the defaults. */
public class JsonParams {
    public final int connectTimeout;
    public final int readTimeout;
    public final boolean cacheEnabled;
    public final int maxBufferSize;
    public final boolean matchBySource;
    public final int lowThreshold;
    public final int highThreshold;

    public JsonParams(String json) {
        JSONObject object;
        try {
            object = json == null ? new JSONObject() : new JSONObject(json);
        } catch (JSONException e) {
            object = new JSONObject();
        }
        this.connectTimeout = object.optInt("connectTimeout", 8000);
        this.readTimeout = object.optInt("readTimeout", 8000);
        this.cacheEnabled = object.optBoolean("cacheEnabled", true);
        this.maxBufferSize = object.optInt("maxBufferSize", 1 << 16);
        this.matchBySource = object.optBoolean("matchBySource", false);
        this.lowThreshold = object.optInt("lowThreshold", 0);
        this.highThreshold = object.optInt("highThreshold", 0);
    }
}
