/*
 * Converts JSON between org.json trees, Android Bundles and the streaming android.util JsonReader
 * and JsonWriter. Reading builds JSONObject and JSONArray trees through two mutually recursive
 * methods, and writing walks them through two more; writeValue extends writing to maps, lists and
 * JsonWrapper, and toJsonString drives it into a string. Smaller helpers fetch or create a child
 * object, follow a path of keys and copy array strings into a list. Bundle conversion logs and
 * skips values it cannot store, toJsonString returns null on failure, and the stream methods
 * throw.
 */
package app.util;

import android.os.Bundle;
import android.util.JsonReader;
import android.util.JsonToken;
import android.util.JsonWriter;

import app.core2.Logger2;
import app.core2.JsonWrapper;
import app.strings.JsonhtmlGetDecoder;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonConverter {
    /**
     * Returns null for a null object; otherwise a new Bundle with one entry per key whose value
     * type is supported, nested objects becoming nested Bundles. Unsupported values, including
     * JSONObject.NULL and numbers other than Double, Integer and Long, are logged and left out
     * rather than failing the whole conversion.
     */
    public static Bundle jsonToBundle(JSONObject json) {
        Bundle result;
        if (json == null) {
            result = null;
        } else {
            Iterator<String> ss = json.keys();
            Bundle bundle = new Bundle();
            while (ss.hasNext()) {
                String key = ss.next();
                Object value = json.opt(key);
                // opt gives Java null only for an absent key; a JSON null is the JSONObject.NULL
                // sentinel and reaches the final else branch instead.
                if (value == null) {
                    continue;
                } else if (value instanceof Boolean) {
                    bundle.putBoolean(key, ((Boolean) value).booleanValue());
                } else if (value instanceof Double) {
                    bundle.putDouble(key, ((Double) value).doubleValue());
                } else if (value instanceof Integer) {
                    bundle.putInt(key, ((Integer) value).intValue());
                } else if (value instanceof Long) {
                    bundle.putLong(key, ((Long) value).longValue());
                } else if (value instanceof String) {
                    bundle.putString(key, (String) value);
                } else if (value instanceof JSONArray) {
                    JSONArray jsonArray = (JSONArray) value;
                    // An empty array adds no entry at all, since no element type can be inferred.
                    if (jsonArray.length() != 0) {
                        int jArrayLen = jsonArray.length();
                        Object elementType = null;
                        int i = 0;
                        // the first non-null element decides the array type
                        while (elementType == null && i < jArrayLen) {
                            if (!jsonArray.isNull(i)) {
                                elementType = jsonArray.opt(i);
                            } else {
                                elementType = null;
                            }
                            i++;
                        }
                        // An array holding only nulls is logged with its key and omitted.
                        if (elementType == null) {
                            Logger2.warnChunked(JsonhtmlGetDecoder.decode("", "") + key);
                        } else if (elementType instanceof JSONObject) {
                            // Null slots stay null, and a slot holding something other than an
                            // object also becomes null, because optJSONObject then returns null
                            // and jsonToBundle(null) returns null.
                            Bundle[] jSet = new Bundle[jArrayLen];
                            int i5 = 0;
                            while (i5 < jArrayLen) {
                                jSet[i5] = jsonArray.isNull(i5) ? null : jsonToBundle(jsonArray.optJSONObject(
                                        i5));
                                i5++;
                            }
                            bundle.putParcelableArray(key, jSet);
                        } else {
                            // Elements are coerced by optDouble, which falls back to NaN: [null,
                            // 3, "a"] gives {NaN, 3.0, NaN}.
                            if (elementType instanceof Number) {
                                double[] jSet2 = new double[jsonArray.length()];
                                for (int i6 = 0; i6 < jArrayLen; i6++) {
                                    jSet2[i6] = jsonArray.optDouble(i6);
                                }
                                bundle.putDoubleArray(key, jSet2);
                            } else if (elementType instanceof CharSequence) {
                                // Null slots stay null; other elements are turned into text by
                                // optString, so ["a", 5] gives {"a", "5"}.
                                String[] sSet = new String[jArrayLen];
                                int i4 = 0;
                                while (i4 < jArrayLen) {
                                    sSet[i4] = jsonArray.isNull(i4) ? null : jsonArray.optString(i4);
                                    i4++;
                                }
                                bundle.putStringArray(key, sSet);
                            } else if (elementType instanceof Boolean) {
                                // Elements that do not coerce to a boolean become false.
                                boolean[] bSet = new boolean[jArrayLen];
                                int i3 = 0;
                                while (i3 < jArrayLen) {
                                    bSet[i3] = jsonArray.optBoolean(i3);
                                    i3++;
                                }
                                bundle.putBooleanArray(key, bSet);
                            } else {
                                // Nested arrays and any other element type are logged with the
                                // type name and key, and omitted.
                                Logger2.warnChunked(String.format(
                                        JsonhtmlGetDecoder.decode("", ""), elementType.getClass().getCanonicalName(), key));
                            }
                        }
                    }
                } else if (value instanceof JSONObject) {
                    bundle.putBundle(key, jsonToBundle((JSONObject) value));
                } else {
                    Logger2.warnChunked(JsonhtmlGetDecoder.decode("", "") + key);
                }
            }
            result = bundle;
        }
        return result;
    }

    /**
     * Appends each element's getString value in index order to the given list, creating an
     * ArrayList when list is null, and returns that same list. A null array returns the list
     * unchanged; if an element throws JSONException, the elements before it have already been
     * added.
     */
    public static List jsonArrayToList(JSONArray jArray, List list) throws JSONException {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (jArray != null) {
            for (int i = 0; i < jArray.length(); i++) {
                list.add(jArray.getString(i));
            }
        }
        return list;
    }

    /**
     * Consumes one whole array, so the reader must be positioned at its start;
     * JsonReader.nextString also returns numbers as their text, while any other element token
     * throws IllegalStateException.
     */
    public static List readStringList(JsonReader r) throws IllegalStateException, IOException {
        List linkedList = new ArrayList<>();
        r.beginArray();
        while (r.hasNext()) {
            linkedList.add(r.nextString());
        }
        r.endArray();
        return linkedList;
    }

    /**
     * The reader must sit at BEGIN_ARRAY. Every number is read with nextDouble, so 3 comes back as
     * 3.0 and integers beyond 2^53 lose precision; a JSON null or any other unhandled token throws
     * IllegalStateException.
     */
    public static JSONArray readJsonArray(JsonReader reader) throws IllegalStateException, IOException, JSONException {
        JSONArray jSONArray = new JSONArray();
        reader.beginArray();
        while (reader.hasNext()) {
            JsonToken peek = reader.peek();
            if (JsonToken.BEGIN_ARRAY.equals(peek)) {
                jSONArray.put(readJsonArray(reader));
            } else {
                if (JsonToken.BEGIN_OBJECT.equals(peek)) {
                    jSONArray.put(readJsonObject(reader));
                } else {
                    if (JsonToken.BOOLEAN.equals(peek)) {
                        jSONArray.put(reader.nextBoolean());
                    } else {
                        if (JsonToken.NUMBER.equals(peek)) {
                            jSONArray.put(reader.nextDouble());
                        } else {
                            if (JsonToken.STRING.equals(peek)) {
                                jSONArray.put(reader.nextString());
                            } else {
                                throw new IllegalStateException(JsonhtmlGetDecoder.decode("", "") + peek);
                            }
                        }
                    }
                }
            }
        }
        reader.endArray();
        return jSONArray;
    }

    /**
     * Returns the child object under the key, creating and storing an empty one when getJSONObject
     * throws; a key that holds a non-object value is therefore overwritten, so {"a":5} becomes
     * {"a":{}}.
     */
    public static JSONObject getOrCreateObject(JSONObject object, String obj) throws JSONException {
        JSONObject jSONObject;
        try {
            jSONObject = object.getJSONObject(obj);
        } catch (JSONException e) {
            jSONObject = new JSONObject();
            object.put(obj, jSONObject);
        }
        return jSONObject;
    }

    /**
     * Object counterpart of readJsonArray with the same token rules; the reader must be at
     * BEGIN_OBJECT, and a repeated name keeps its last value because put replaces the earlier one.
     */
    public static JSONObject readJsonObject(JsonReader r) throws IllegalStateException, IOException, JSONException {
        JSONObject jSONObject = new JSONObject();
        r.beginObject();
        while (r.hasNext()) {
            String strValueOf = r.nextName();
            JsonToken peek = r.peek();
            if (JsonToken.BEGIN_ARRAY.equals(peek)) {
                jSONObject.put(strValueOf, readJsonArray(r));
            } else {
                if (JsonToken.BEGIN_OBJECT.equals(peek)) {
                    jSONObject.put(strValueOf, readJsonObject(r));
                } else {
                    if (JsonToken.BOOLEAN.equals(peek)) {
                        jSONObject.put(strValueOf, r.nextBoolean());
                    } else {
                        if (JsonToken.NUMBER.equals(peek)) {
                            jSONObject.put(strValueOf, r.nextDouble());
                        } else {
                            if (JsonToken.STRING.equals(peek)) {
                                jSONObject.put(strValueOf, r.nextString());
                            } else {
                                throw new IllegalStateException(
                                        JsonhtmlGetDecoder.decode("", "") + peek);
                            }
                        }
                    }
                }
            }
        }
        r.endObject();
        return jSONObject;
    }

    /**
     * Writes every element in order, recursing into nested arrays and objects. JSONObject.NULL and
     * other types raise JSONException, which is rethrown as IOException so callers handle one
     * exception type, possibly after part of the array has already been written.
     */
    public static void writeJsonArray(JsonWriter writer, JSONArray jsonArray) throws IOException {
        try {
            writer.beginArray();
            for (int i = 0; i < jsonArray.length(); i++) {
                Object value;
                value = jsonArray.get(i);
                if (value instanceof String) {
                    writer.value((String) value);
                } else {
                    if (value instanceof Number) {
                        writer.value((Number) value);
                    } else {
                        if (value instanceof Boolean) {
                            writer.value(((Boolean) value).booleanValue());
                        } else {
                            if (value instanceof JSONObject) {
                                writeJsonObject(writer, (JSONObject) value);
                            } else {
                                if (value instanceof JSONArray) {
                                    writeJsonArray(writer, (JSONArray) value);
                                } else {
                                    throw new JSONException(
                                            JsonhtmlGetDecoder.decode("", "") + value);
                                }
                            }
                        }
                    }
                }
            }
            writer.endArray();
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /**
     * Object counterpart of writeJsonArray; writer.name returns the same writer, so a nested
     * object or array is written directly after its key.
     */
    public static void writeJsonObject(JsonWriter writer, JSONObject obj) throws IOException {
        try {
            writer.beginObject();
            Iterator<String> keys = obj.keys();
            while (keys.hasNext()) {
                Object value;
                String key = keys.next();
                value = obj.get(key);
                if (value instanceof String) {
                    writer.name(key).value((String) value);
                } else {
                    if (value instanceof Number) {
                        writer.name(key).value((Number) value);
                    } else {
                        if (value instanceof Boolean) {
                            writer.name(key).value(((Boolean) value).booleanValue());
                        } else {
                            if (value instanceof JSONObject) {
                                writeJsonObject(writer.name(key), (JSONObject) value);
                            } else {
                                if (value instanceof JSONArray) {
                                    writeJsonArray(writer.name(key), (JSONArray) value);
                                } else {
                                    throw new JSONException(
                                            JsonhtmlGetDecoder.decode("", "") + value);
                                }
                            }
                        }
                    }
                }
            }
            writer.endObject();
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /**
     * Follows every key except the last and returns the object expected to hold it, or null once a
     * step is missing or not an object. For path {"a", "b", "c"} it returns json.a.b; a
     * one-element path returns json unchanged.
     */
    public static JSONObject getNestedObject(JSONObject json, String[] path) {
        int i = 0;
        while (i < path.length - 1) {
            if (json == null) {
                return null;
            }
            json = json.optJSONObject(path[i]);
            i++;
        }
        return json;
    }

    /**
     * Reads the last key of path from the object getNestedObject finds, defaulting to false when
     * any level is absent or the value does not coerce; path needs at least one key, because its
     * last element is read whenever that object exists.
     */
    public static boolean getNestedBoolean(JSONObject json, String... path) {
        boolean z = false;
        JSONObject nestedObject = getNestedObject(json, path);
        if (nestedObject != null) {
            z = nestedObject.optBoolean(path[path.length - 1], false);
        }
        return z;
    }

    /**
     * Returns null for null input, and also after logging when writing fails; otherwise the
     * compact JSON text. The writer is closed only on the success path.
     */
    public static String toJsonString(JsonWrapper json) {
        IOException e;
        if (json == null) {
            return null;
        }
        StringWriter stringWriter = new StringWriter();
        try {
            JsonWriter jsonWriter = new JsonWriter(stringWriter);
            writeValue(jsonWriter, json);
            jsonWriter.close();
        } catch (IOException e2) {
            e = e2;
            Logger2.errorWithThrowable(JsonhtmlGetDecoder.decode("", ""), e);
            return null;
        }
        return stringWriter.toString();
    }

    /**
     * Dispatches on the runtime type: maps become objects with non-String keys skipped, lists
     * become arrays, JsonWrapper writes its data object, and null or any unsupported type is
     * written as JSON null. Nested values recurse, so a Map holding a List of Maps is written in
     * full.
     */
    public static void writeValue(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else if (value instanceof Number) {
            writer.value((Number) value);
        } else if (value instanceof Boolean) {
            writer.value(((Boolean) value).booleanValue());
        } else if (value instanceof String) {
            writer.value((String) value);
        } else if (value instanceof JsonWrapper) {
            writeJsonObject(writer, ((JsonWrapper) value).data);
        } else if (value instanceof Map) {
            writer.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object key = entry.getKey();
                if (key instanceof String) {
                    writeValue(writer.name((String) key), entry.getValue());
                }
            }
            writer.endObject();
        } else if (value instanceof List) {
            writer.beginArray();
            for (Object value2 : ((List) value)) {
                writeValue(writer, value2);
            }
            writer.endArray();
        } else {
            writer.nullValue();
        }
    }
}
