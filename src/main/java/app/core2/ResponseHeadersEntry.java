/*
 * Writes a logged response as a named object holding its status code, followed by its headers.
 */
package app.core2;

import android.util.JsonWriter;

import java.io.IOException;
import java.util.Map;

import app.strings.StringTable;

/** A logged response's status code and headers. */
public final class ResponseHeadersEntry implements JsonWritable {
    public final int statusCode;
    public final Map headers;

    public ResponseHeadersEntry(int statusCode, Map headers) {
        this.statusCode = statusCode;
        this.headers = headers;
    }

    @Override
    public void writeJson(JsonWriter jsonWriter) throws IOException {
        // The object holds only the status code and is closed before the headers, so
        // DebugNetworkLogger writes them after it at the outer level.
        jsonWriter.name(StringTable.decode("", "")).beginObject();
        jsonWriter.name(StringTable.decode("", "")).value(statusCode);
        jsonWriter.endObject();
        DebugNetworkLogger.writeHeaders(jsonWriter, headers);
    }
}
