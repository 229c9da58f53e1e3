package app.core2;

import org.json.JSONException;
import org.json.JSONObject;

/** One event EventReporter sends: its category, the object it is about, the event's type and an optional value. */
public final class ReportEvent {
    public final String category;
    public Long id;
    public String type;
    public Integer value;

    public ReportEvent(String category) {
        this.category = category;
    }

    /** The event as the JSON text EventReporter hands its transport; unset fields are left out. */
    public static String serialize(ReportEvent event) {
        JSONObject json = new JSONObject();
        try {
            json.put("category", event.category);
            if (event.id != null) {
                json.put("id", event.id.longValue());
            }
            if (event.type != null) {
                json.put("type", event.type);
            }
            if (event.value != null) {
                json.put("value", event.value.intValue());
            }
        } catch (JSONException e) {
            Logger2.debugChunked(e.getMessage());
        }
        return json.toString();
    }
}
