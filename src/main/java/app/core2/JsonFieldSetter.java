/*
 * Puts the stored JSONObject under a fixed key into the object passed to write(); the payload must
 * be a JSONObject, or the cast throws ClassCastException.
 */
package app.core2;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.DebugLog;

public final class JsonFieldSetter implements ValueWriter {
    public final JSONObject value;

    public JsonFieldSetter(JSONObject jSONObject) {
        this.value = jSONObject;
    }

    @Override
    public final void write(Object payload) {
        JSONObject jSonDataWithExtras = (JSONObject) payload;
        try {
            jSonDataWithExtras.put(StringTable.MessageBuilder.decode("", ""), this.value);
        } catch (JSONException unused) {
            // A failed put is only logged; the payload is left without the field and no error
            // reaches the caller.
            DebugLog.logChunked(StringTable.MessageBuilder.decode("", ""));
        }
    }
}
