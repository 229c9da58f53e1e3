/*
 * Callback interface for a JSON reply tagged by service id, an error text, or a message with extra
 * text.
 */
package app.core2;

import org.json.JSONObject;

public interface ResultCallback4 {
    void onJsonResult(String serviceId, JSONObject response);

    void onError(String error);

    void onMessage(String message, String extra);
}
