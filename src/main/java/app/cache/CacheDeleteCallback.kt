/*
 * Deletes the file of every given cache entry once a request result has no error and its JSON
 * holds a true flag.
 */
package app.cache

import storage.BitReader
import org.json.JSONException
import org.json.JSONObject
import request.DynamiteLoader
import request.InfoRequest

class CacheDeleteCallback(val items: ArrayList<CacheEntry>) : InfoRequest.Listener {
    override fun onResult(result: DynamiteLoader) {
        try {
            if (result.error == null) {
                val json: JSONObject? = result.json
                // A missing key or non-boolean value makes getBoolean throw JSONException, which
                // is caught below, so nothing is deleted.
                if (json != null && json.getBoolean(""))
                    for (item in items) {
                        BitReader.delete(item.fileName)
                    }
            }
        } catch (e: JSONException) {
        }
    }
}
