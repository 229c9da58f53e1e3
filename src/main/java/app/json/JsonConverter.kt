/*
 * Converts a value tree into org.json structures by recursion: null becomes JSONObject.NULL, and
 * strings, booleans and the common numeric types pass through unchanged. ObjectHolder values
 * become a JSONObject with one entry per key, lists become a JSONArray, and LeafValue is handed to
 * the caller's mapper. Any exception while converting a non-primitive value makes that value null
 * instead of propagating, including a mapper that is not a LeafMapper.
 */
package app.json

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.json.model.ObjectHolder
import app.json.model.ObjectValue
import app.json.model.LeafValue

object JsonConverter {

    /**
     * Marker type with no members; only a LeafMapper instance works, because LeafValue conversion
     * casts the mapper to it.
     */
    interface ValueMapper

    @Throws(JSONException::class)
    fun toJson(value: Any?, mapper: ValueMapper?): Any? {
        return when {
            value == null -> {
                JSONObject.NULL
            }
            value is String || value is Boolean
                    || value is Double || value is Float
                    || value is Int || value is Long -> {
                value
            }
            else -> {
                try {
                    when (value) {
                        is LeafValue -> {
                            (mapper as LeafMapper).map(value)
                        }
                        is ObjectHolder -> {
                            val objValue: ObjectValue = value
                            val json = JSONObject()
                            val iterator = objValue.values.keys.iterator()
                            while (iterator.hasNext()) {
                                val key = iterator.next()
                                json.put(key, toJson(
                                    objValue.values[key], mapper))
                            }
                            json
                        }
                        is List<*> -> {
                            val array = JSONArray()
                            for (item in value) {
                                array.put(toJson(item, mapper))
                            }
                            array
                        }
                        else -> null
                    }
                } catch (e: Exception) {
                    null
                }
            }
        }
    }

}
