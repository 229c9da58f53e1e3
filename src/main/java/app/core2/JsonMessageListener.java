package app.core2;

import org.json.JSONObject;

/** Hears the answer of a JSON request: the JSON, or an error text (null when there is none). */
public interface JsonMessageListener {
    void onString(String message);

    void onJson(JSONObject payload);
}
