/*
 * Adds a string and an int to the JSONObject given to write, under a nested object that is created
 * if needed. Nothing is written unless both values are present.
 */
package app.core2;

import android.text.TextUtils;

import app.strings.MessageBuilder;
import app.util.DebugLog;
import app.util.JsonConverter;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonFieldWriter implements ValueWriter {
    public final int intValue;
    public final String stringValue;

    public JsonFieldWriter(String stringValue, int intValue) {
        this.stringValue = stringValue;
        this.intValue = intValue;
    }

    @Override
    public final void write(Object obj) {
        JSONObject json = (JSONObject) obj;
        // Skipped when the string is null or empty, or when the int is the sentinel -1.
        if (TextUtils.isEmpty(this.stringValue) || this.intValue == -1) {
            return;
        }
        try {
            JSONObject orCreateObject = JsonConverter.getOrCreateObject(json, MessageBuilder.decode("", ""));
            orCreateObject.put(MessageBuilder.decode("", ""), this.stringValue);
            orCreateObject.put(MessageBuilder.decode("", ""), this.intValue);
        } catch (JSONException e) {
            // JSON errors are logged rather than thrown, so the target may be left with only the
            // string entry.
            DebugLog.errorWithThrowable(MessageBuilder.decode("", ""), e);
        }
    }
}
