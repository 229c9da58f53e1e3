/*
 * Writes the compact toString text of a JSONArray or JSONObject to a Writer and flushes it,
 * leaving the writer open for the caller to close.
 */
package com.ralnevan.insight.util2;

import java.io.IOException;
import java.io.Writer;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonWriter2 {

    public static void writeArray(JSONArray array, Writer writer) throws IOException {
        writer.write(array.toString());
        writer.flush();
    }

    public static void writeObject(JSONObject object, Writer writer) throws IOException {
        writer.write(object.toString());
        writer.flush();
    }
}
