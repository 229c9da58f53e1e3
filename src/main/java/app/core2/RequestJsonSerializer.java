/*
 * Converts KeysetMetadata into a JSON object holding the version, a map of keys to string arrays,
 * an optional typeUrl and the expiry time. It returns an already-completed future of a UTF-8 byte
 * stream of that JSON.
 */
package app.core2;

import app.strings.StringTable;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serializes {@link KeysetMetadata} to JSON.
 */
public final class RequestJsonSerializer implements ResponseParser2 {

    /**
     * Shared instance; the serializer keeps no state between calls.
     */
    public static final RequestJsonSerializer INSTANCE = new RequestJsonSerializer();

    public RequestJsonSerializer() {
    }

    /**
     * Writes the given metadata as UTF-8 JSON and returns it as an immediate future of a stream.
     */
    @Override
    public ListenableFuture apply(Object input) throws JSONException {
        KeysetMetadata adRequest = (KeysetMetadata) input;
        JSONObject json = new JSONObject();
        JSONObject header;

        try {
            json.put(StringTable.decode("", ""), adRequest.version);

            header = new JSONObject();
            Iterator iter = adRequest.entries.keySet().iterator();

            while (iter.hasNext()) {
                String key = (String) iter.next();

                // Null keys are skipped, and null values inside a list are dropped. For entries
                // {"a":["x",null,"y"], null:["z"]}, the header becomes {"a":["x","y"]}; an empty
                // list gives an empty array.
                if (key != null) {
                    List list = (List) adRequest.entries.get(key);

                    JSONArray jsonArray = new JSONArray();

                    Iterator iter2 = list.iterator();

                    while (iter2.hasNext()) {
                        String value = (String) iter2.next();

                        if (value != null) {
                            jsonArray.put(value);
                        }
                    }

                    header.put(key, jsonArray);
                }
            }

            json.put(StringTable.decode("", ""), header);

            // The typeUrl field is left out entirely when it is null.
            if (adRequest.typeUrl != null) {
                json.put(StringTable.decode("", ""), adRequest.typeUrl);
            }

            json.put(StringTable.decode("", ""), adRequest.expiryTime);

        } catch (JSONException je) {
            Logger2.warnChunked(StringTable.decode("", "").concat(String.valueOf(je.getMessage())));
            // Logs the original message, then throws a new JSONException whose text carries the
            // cause, or "null" when there is none.
            throw new JSONException(StringTable.decode("", "").concat(String.valueOf(je.getCause())));
        }

        return Futures.immediateFuture(
            new ByteArrayInputStream(json.toString().getBytes(StandardCharsets.UTF_8))
        );
    }
    
}
