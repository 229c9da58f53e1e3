/*
 * Adds one JSON value to a request's signal object under the key its branch names, logging instead
 * of throwing when the put fails.
 */
package app.core2;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.StringDecoder;
import app.util.DebugLog;

/** A JSON signal that JsonResultCallable answers: written into the request's signals under its kind's key. */
public final class ResultWrapper implements ValueWriter {
    public final JSONObject value;
    public final int kind;

    public ResultWrapper(JSONObject value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void write(Object payload) {
        // The payload must be a JSONObject; anything else fails this cast with ClassCastException.
        JSONObject json = (JSONObject) payload;
        try {
            // Kind 1 and every other kind each write this.value under the key decoded in their own
            // branch.
            switch (this.kind) {
                case 1:
                    json.put(StringDecoder.decode("", ""), this.value);
                    return;
                default:
                    json.put(StringDecoder.decode("", ""), this.value);
            }
        } catch (JSONException unused) {
            DebugLog.logChunked(StringDecoder.decode("", ""));
        }
    }
}
