/*
 * Holds one cached payload and its file name. New entries get a timestamp in whole seconds and a
 * name built from it. Entries read from disk recover timestamp and payload by parsing the file
 * name through BitReader. toString writes both fields as JSON.
 */
package app.cache

import storage.BitReader
import org.json.JSONException
import org.json.JSONObject
import java.io.File

class CacheEntry {
    var payload: String? = null
    var fileName: String = ""
    var timestamp: Long? = null

    constructor(payload: String) {
        // Converts milliseconds to whole seconds, e.g. 1234567890123 becomes 1234567890.
        this.timestamp = System.currentTimeMillis() / 1000
        this.payload = payload
        val stringBuilder = StringBuilder()
        stringBuilder.append("")
        // timestamp was set just above, so this throw cannot happen here.
        val renameTo = timestamp ?: throw NullPointerException("")
        stringBuilder.append(renameTo.toLong())
        stringBuilder.append("")
        fileName = stringBuilder.toString()
    }

    constructor(file: File) {
        fileName = file.name
        val json = BitReader.parseName(fileName)
        // When parsing gives null, timestamp and payload both stay null.
        if (json != null) {
            timestamp = json.optLong("", 0)
            payload = json.optString("", null)
        }
    }

    override fun toString(): String {
        var obj: JSONObject?
        obj = JSONObject()
        try {
            val time = timestamp
            if (time != null) {
                obj.put(TIME_KEY, time.toLong())
            }
            obj.put(NAME_KEY, payload)
        } catch (e: JSONException) {
            obj = null
        }
        // Falls back to the default object string when a put fails.
        return if (obj != null) obj.toString() else super.toString()
    }

    companion object {
        val NAME_KEY = ""
        val TIME_KEY = ""
    }
}
