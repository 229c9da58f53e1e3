/*
 * Receives typed events with their payload, either as JSON or as a Map.
 */
package app.core2;

import java.util.Map;

import org.json.JSONObject;

public interface AdEventListener2 {
    void onEvent(String eventType, JSONObject eventData);
    void onEventMap(String eventType, Map message);
}
