// Stands in for a JSON reading step of a library the app bundles (minified to pa.a), not in the project: one JSON
// value read from a reader into plain values (maps, lists, strings, numbers, booleans, null).
package pa;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class a_2 {

    private a_2() {
    }

    /** A step that reads one value from a reader. */
    public interface a_3 {
        Object a(JsonReader reader) throws IOException;
    }

    /** Reads the reader's next value; a reader that fails or holds no JSON value throws IllegalArgumentException. */
    public static Object b(JsonReader reader) {
        try {
            return read(reader);
        } catch (IOException | IllegalStateException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static Object read(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();
        switch (token) {
            case BEGIN_OBJECT:
                Map<String, Object> map = new LinkedHashMap<>();
                reader.beginObject();
                while (reader.hasNext()) {
                    map.put(reader.nextName(), read(reader));
                }
                reader.endObject();
                return map;
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    list.add(read(reader));
                }
                reader.endArray();
                return list;
            case BOOLEAN:
                return reader.nextBoolean();
            case NUMBER:
                return Double.parseDouble(reader.nextString());
            case NULL:
                reader.nextNull();
                return null;
            default:
                return reader.nextString();
        }
    }
}
