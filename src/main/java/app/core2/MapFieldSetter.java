/*
 * Turns the stored map into JSON through the shared session config and puts it under a fixed key
 * in the JSONObject passed to write().
 */
package app.core2;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.remote2.SessionHolder;
import app.util.DebugLog;

public final class MapFieldSetter implements ValueWriter {
    public final Map extras;

    public MapFieldSetter(Map map) {
        this.extras = map;
    }

    @Override
    public final void write(Object payload) {
        JSONObject jSonDataWithExtras = (JSONObject) payload;
        try {
            jSonDataWithExtras.put(StringTable.MessageBuilder.decode("", ""), SessionHolder.INSTANCE.config.toJson(this.extras));
        } catch (JSONException e) {
            // On a failed put, the exception message is added to the end of the logged text, and
            // the payload is left without the field.
            DebugLog.logChunked(StringTable.MessageBuilder.decode("", "").concat(String.valueOf(e.getMessage())));
        }
    }
}
