package app.core2;

import org.json.JSONObject;

/** A JSON object handed around as a value: JsonConverter writes out its data. */
public class JsonWrapper {
    public final JSONObject data;

    public JsonWrapper(JSONObject data) {
        this.data = data;
    }
}
