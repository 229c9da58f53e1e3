/*
 * Writes a logged body into a JSON log entry as one named Base64 string.
 */
package app.core2;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;

import app.strings.StringTable;

/** A logged message body, Base64-encoded as the request bodies are. */
public final class ResponseBodyEntry implements JsonWritable {
    public final byte[] body;
    public final int kind;

    public ResponseBodyEntry(byte[] body, int kind) {
        this.body = body;
        this.kind = kind;
    }

    @Override
    public void writeJson(JsonWriter jsonWriter) throws IOException {
        // Flag 0 is Base64.DEFAULT, so the encoded text carries line breaks; an empty body gives
        // an empty string.
        jsonWriter.name(StringTable.decode("", "")).value(Base64.encodeToString(body, 0));
    }
}
