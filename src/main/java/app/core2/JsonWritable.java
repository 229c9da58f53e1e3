package app.core2;

import android.util.JsonWriter;

import java.io.IOException;

/** A debug network log entry that writes its own fields into the entry's JSON object. */
public interface JsonWritable {
    void writeJson(JsonWriter jsonWriter) throws IOException;
}
