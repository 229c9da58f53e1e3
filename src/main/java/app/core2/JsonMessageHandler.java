package app.core2;

import org.json.JSONObject;

/** Acts on a JSON message. */
public interface JsonMessageHandler {
    void update(JSONObject json);
}
