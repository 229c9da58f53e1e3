// Stands in for the ads SDK's outlined script-bridge helpers (the default methods of its JavaScript message
// interface): they turn a map or JSON event into a message, and a message into one script call that the host
// runs on its page through onError (the call its hosts run on the page's thread).
package app.bridge;

import java.util.Map;

import org.json.JSONObject;

import app.core2.JsonEventListener;

public final class CoroutineDelay {
    private CoroutineDelay() {
    }

    /** A map event goes on as a JSON event. */
    public static void sendEventMap(JsonEventListener host, String name, Map map) {
        host.onEvent(name, new JSONObject(map));
    }

    /** A JSON event goes on as a message carrying its text. */
    public static void sendJsonEvent(JsonEventListener host, String name, JSONObject data) {
        host.onMessage(name, data.toString());
    }

    /** A message becomes the script that calls the page's function of that name with the payload. */
    public static void sendMessage(JsonEventListener host, String name, String payload) {
        host.onError(name + "(" + payload + ");");
    }
}
