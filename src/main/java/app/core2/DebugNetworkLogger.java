/*
 * Writes HTTP requests, responses and messages to the log as JSON objects, but only while both
 * loggingEnabled and debugMode are set. Each public log method checks that gate, wraps its data in
 * a JsonWritable entry and hands it to writeLogEntry. writeLogEntry adds a timestamp, the entry
 * type and this instance's session IDs, then prints the text in chunks. The two flags are read
 * under the static lock, and chunked output is serialised on the class monitor.
 */
package app.core2;

import android.util.JsonWriter;

import app.strings.StringTable;

import java.io.IOException;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class DebugNetworkLogger {
    public static boolean debugMode = false;
    /**
     * Header names in this set are left out of writeHeaders output; it starts empty.
     */
    public static final HashSet ignoredHeaders = new HashSet(Arrays.asList(new String[0]));
    public static final Object lock = new Object();
    public static boolean loggingEnabled = false;
    public final List sessionIds;

    public DebugNetworkLogger() {
        List asList;
        if (!isLoggingEnabled()) {
            asList = new ArrayList();
        } else {
            // Session IDs are fixed here, so a logger built while logging is off carries none even
            // if logging is turned on later; when on, the single ID is a decoded prefix followed
            // by a random UUID, in a fixed-size list.
            asList = Arrays.asList(new String[]{StringTable.decode("", "").concat(String.valueOf(UUID.randomUUID().toString()))});
        }
        this.sessionIds = asList;
    }

    public static boolean isLoggingEnabled() {
        boolean enabled;
        synchronized (lock) {
            if (loggingEnabled && debugMode) {
                enabled = true;
            } else {
                enabled = false;
            }
        }
        return enabled;
    }

    /**
     * Writes the headers as an array of one object per name/value pair: a List value yields one
     * object per element and a String value one object, while a null map writes no field at all.
     */
    public static void writeHeaders(JsonWriter jsonWriter, Map map) throws IOException {
        if (map == null) {
            return;
        }
        jsonWriter.name(StringTable.decode("", "")).beginArray();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            if (!ignoredHeaders.contains(key)) {
                if (entry.getValue() instanceof List) {
                    for (String value : (List<String>) entry.getValue()) {
                        jsonWriter.beginObject();
                        jsonWriter.name(StringTable.decode("", "")).value(key);
                        jsonWriter.name(StringTable.decode("", "")).value(value);
                        jsonWriter.endObject();
                    }
                } else if (entry.getValue() instanceof String) {
                    jsonWriter.beginObject();
                    jsonWriter.name(StringTable.decode("", "")).value(key);
                    jsonWriter.name(StringTable.decode("", "")).value((String) entry.getValue());
                    jsonWriter.endObject();
                } else {
                    // Any other value type is logged as an error and ends the loop, but the array
                    // is still closed below so the JSON stays well formed.
                    Logger2.errorChunked(StringTable.decode("", ""));
                    break;
                }
            }
        }
        jsonWriter.endArray();
    }

    public final void logRequest(HttpURLConnection connection, byte[] body) {
        if (!isLoggingEnabled()) {
            return;
        }
        String type = StringTable.decode("", "");
        HashMap hashMap = null;
        // URLConnection.getRequestProperties throws IllegalStateException once connected, so this
        // must be called before the connection is opened.
        if (connection.getRequestProperties() != null) {
            hashMap = new HashMap(connection.getRequestProperties());
        }
        writeLogEntry(type, new JsonPayload(new String(connection.getURL().toString()), new String(connection.getRequestMethod()), hashMap, body));
    }

    public final void logRequestBody(String url, Map map, byte[] body) {
        if (!isLoggingEnabled()) {
            return;
        }
        writeLogEntry(StringTable.decode("", ""), new JsonPayload(url, StringTable.decode("", ""), map, body));
    }

    public final void logResponse(HttpURLConnection connection, int statusCode) {
        if (!isLoggingEnabled()) {
            return;
        }
        String type = StringTable.decode("", "");
        HashMap hashMap = null;
        if (connection.getHeaderFields() != null) {
            hashMap = new HashMap(connection.getHeaderFields());
        }
        writeLogEntry(type, new ResponseHeadersEntry(statusCode, hashMap));
        String responseMessage = null;
        // Every logged response writes its headers, and only a status outside 200..299 also writes
        // the response message; for example, 404 yields two entries and 204 yields one.
        if (statusCode >= 200 && statusCode < 300) {
            return;
        }
        try {
            responseMessage = connection.getResponseMessage();
        } catch (IOException e) {
            // If reading the message fails, a warning is logged and the entry is still written
            // below with a null message.
            Logger2.warnChunked(StringTable.decode("", "").concat(String.valueOf(e.getMessage())));
        }
        writeLogEntry(StringTable.decode("", ""), new ResponseMessageEntry(responseMessage, 1));
    }

    public final void logMessage(String message) {
        if (!isLoggingEnabled()) {
            return;
        }
        if (message == null) {
            return;
        }
        // String.getBytes here uses the platform default charset.
        writeLogEntry(StringTable.decode("", ""), new ResponseBodyEntry(message.getBytes(), 1));
    }

    /**
     * Does not check the gate itself; every caller in this class does so first.
     */
    public final void writeLogEntry(String type, JsonWritable logEntry) {
        StringWriter stringWriter = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(stringWriter);
        try {
            jsonWriter.beginObject();
            jsonWriter.name(StringTable.decode("", "")).value(System.currentTimeMillis());
            jsonWriter.name(StringTable.decode("", "")).value(type);
            jsonWriter.name(StringTable.decode("", "")).beginArray();
            for (String sessionId : (List<String>) this.sessionIds) {
                jsonWriter.value(sessionId);
            }
            jsonWriter.endArray();
            logEntry.writeJson(jsonWriter);
            jsonWriter.endObject();
            jsonWriter.flush();
            jsonWriter.close();
        } catch (IOException e) {
            // On an IOException the error is logged, and whatever text was already written is
            // still printed below.
            Logger2.errorWithThrowable(StringTable.decode("", ""), e);
        }
        String json = stringWriter.toString();
        // Locking on the class keeps the start marker, chunks and end marker of one entry together
        // when several logger instances write at once.
        synchronized (DebugNetworkLogger.class) {
            Logger2.infoChunked(StringTable.decode("", ""));
            // Logged in pieces of at most 4000 characters.
            int end;
            // A 9500-character entry prints as 0..4000, 4000..8000 and 8000..9500, with Math.min
            // trimming the last piece; an empty text prints only the two marker lines.
            for (int start = 0; start < json.length(); start = end) {
                end = start + 4000;
                Logger2.infoChunked(StringTable.decode("", "").concat(String.valueOf(json.substring(start, Math.min(end, json.length())))));
            }
            Logger2.infoChunked(StringTable.decode("", ""));
        }
    }
}
