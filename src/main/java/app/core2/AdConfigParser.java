/*
 * Parses a streamed JSON object into three results. A list of RemoteConfig2 entries and a
 * ResponseParser3 are both read from the first object of one array-valued member. A list of
 * NamedPayload items is read from another array member. The static parse wraps the reader, turns
 * any parse failure into ReasonException and closes the reader in every case. Unknown members are
 * skipped at each level.
 */
package app.core2;

import android.util.JsonReader;

import app.util.JsonConverter;
import app.io.IoUtils;
import strings.StringTable;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdConfigParser {
    public final ArrayList namedPayloads;
    public final List remoteConfigs;
    public final ResponseParser3 responseParser;

    public AdConfigParser(JsonReader jsonReader) throws IllegalStateException, IOException, JSONException, NumberFormatException, AssertionError {
        // Starts as an immutable empty list, so remoteConfigs is empty when the config member is
        // absent. It is replaced with a mutable list only when that member is read.
        List emptyList = Collections.emptyList();
        ArrayList arrayList = new ArrayList();
        jsonReader.beginObject();
        ResponseParser3 responseParser3 = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if (StringTable.decode("", "").equals(nextName)) {
                // Only one element of this array is read. endArray requires the array to end right
                // after that object, so a second element makes it throw IllegalStateException.
                jsonReader.beginArray();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName2 = jsonReader.nextName();
                    if (StringTable.decode("", "").equals(nextName2)) {
                        emptyList = new ArrayList();
                        jsonReader.beginArray();
                        while (jsonReader.hasNext()) {
                            emptyList.add(new RemoteConfig2(jsonReader));
                        }
                        jsonReader.endArray();
                    } else if (nextName2.equals(StringTable.decode("", ""))) {
                        responseParser3 = new ResponseParser3(jsonReader);
                    } else {
                        jsonReader.skipValue();
                    }
                }
                jsonReader.endObject();
                jsonReader.endArray();
            } else if (nextName.equals(StringTable.decode("", ""))) {
                jsonReader.beginArray();
                while (jsonReader.hasNext()) {
                    jsonReader.beginObject();
                    // Name and payload are reset for each element. An element without the name
                    // member is dropped, while a missing payload leaves a null JSONObject in the
                    // NamedPayload.
                    String str = null;
                    JSONObject jSONObject = null;
                    while (jsonReader.hasNext()) {
                        String nextName3 = jsonReader.nextName();
                        if (StringTable.decode("", "").equals(nextName3)) {
                            str = jsonReader.nextString();
                        } else if (StringTable.decode("", "").equals(nextName3)) {
                            jSONObject = JsonConverter.readJsonObject(jsonReader);
                        } else {
                            jsonReader.skipValue();
                        }
                    }
                    if (str != null) {
                        arrayList.add(new NamedPayload(str, jSONObject));
                    }
                    jsonReader.endObject();
                }
                jsonReader.endArray();
            } else {
                jsonReader.skipValue();
            }
        }
        this.namedPayloads = arrayList;
        this.remoteConfigs = emptyList;
        // When no parser member was seen, a ResponseParser3 is built from a fixed JSON string, so
        // responseParser is never null.
        this.responseParser = responseParser3 == null ? new ResponseParser3(new JsonReader(new StringReader(StringTable.decode("", "")))) : responseParser3;
    }

    public static AdConfigParser parse(Reader reader) throws ReasonException {
        try {
            return new AdConfigParser(new JsonReader(reader));
        } catch (IOException | IllegalStateException | JSONException | NumberFormatException | AssertionError e) {
            throw new ReasonException(StringTable.decode("", ""), e);
        } finally {
            IoUtils.closeQuietly(reader);
        }
    }
}
