/*
 * Writes a logged response's status message into a JSON log entry under one name.
 */
package app.core2;

import android.util.JsonWriter;

import java.io.IOException;

import app.strings.StringTable;

/** A logged response's status message (for a status outside 2xx). */
public final class ResponseMessageEntry implements JsonWritable {
    public final String message;
    public final int kind;

    public ResponseMessageEntry(String message, int kind) {
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void writeJson(JsonWriter jsonWriter) throws IOException {
        // A null message is written as JSON null, since JsonWriter.value takes null that way.
        jsonWriter.name(StringTable.decode("", "")).value(message);
    }
}
