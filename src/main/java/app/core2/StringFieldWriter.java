/*
 * Puts the stored string into a target JSONObject under one decoded key, logging instead of
 * throwing if the put fails.
 */
package app.core2;

import app.strings.StringDecoder;
import app.util.DebugLog;
import org.json.JSONException;
import org.json.JSONObject;

public final class StringFieldWriter implements ValueWriter {
    public final String stringValue;

    public StringFieldWriter(String stringValue) {
        this.stringValue = stringValue;
    }

    @Override
    public final void write(Object target) {
        JSONObject json = (JSONObject) target;

        try {
            // With org.json, putting a null value removes the key instead of storing a null.
            json.put(StringDecoder.decode("", ""), stringValue);
        } catch (JSONException e) {
            DebugLog.logWithThrowable(StringDecoder.decode("", ""), e);
        }
    }
}
