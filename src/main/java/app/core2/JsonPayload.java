/*
 * Writes one named object into a JSON object the caller has already opened. It contains an inner
 * object holding the id and kind, followed by headers written by DebugNetworkLogger and, when
 * present, the body as Base64.
 */
package app.core2;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.util.Map;

import app.stringtable.MessageBuilder;

public final class JsonPayload
        implements JsonWritable {
    public String id;
    public final Object kind;
    public Object extras;
    public Object data;

    public JsonPayload(String id, String kind, Map extras, byte[] data) {
        this.id = id;
        this.kind = kind;
        this.extras = extras;
        this.data = data;
    }

    @Override
    public final void writeJson(JsonWriter jsonWriter)
            throws IOException {
        String idValue = id;
        String kindValue = (String) kind;
        Map headers = (Map) extras;
        byte[] body = (byte[]) data;
        jsonWriter.name(MessageBuilder.decode("", "")).beginObject();

        jsonWriter.name(MessageBuilder.decode("", "")).beginObject();

        jsonWriter.name(MessageBuilder.decode("", "")).value(idValue);

        jsonWriter.name(MessageBuilder.decode("", "")).value(kindValue);

        // Closes only the inner object, so the headers and body land in the outer one.
        jsonWriter.endObject();
        DebugNetworkLogger.writeHeaders(jsonWriter, headers);
        // A null body omits the field entirely. Flag 0 is Base64.DEFAULT, which wraps long output
        // with line breaks.
        if (body != null) {
            jsonWriter.name(MessageBuilder.decode("", "")).value(Base64.encodeToString
                    (body, 0));
        }
        jsonWriter.endObject();
    }
}
