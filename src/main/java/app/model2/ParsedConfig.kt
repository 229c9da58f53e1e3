/*
 * Builds a read-only holder from a JSON object: one required string, two optional strings and a
 * list of ConfigEntry objects, one per element of an optional JSON array.
 */
package app.model2

import app.strings.StringDecoder
import com.applovin.exoplayer2.e.f.i_2
import org.json.JSONException
import org.json.JSONObject

class ParsedConfig @Throws(JSONException::class) constructor(json: JSONObject) {
    @JvmField
    val title: String = json.getString(StringDecoder.decode("", ""))

    @JvmField
    val subtitle: String = json.optString(StringDecoder.decode("", ""))

    @JvmField
    val link: String =
        json.optString(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
        )

    @JvmField
    val entries =
        arrayListOf<ConfigEntry>().apply {
            // When the array is absent the list stays empty.
            json.optJSONArray(StringDecoder.decode("", ""))?.let { pages ->
                repeat(pages.length()) { index -> add(ConfigEntry(pages.getJSONObject(index))) }
            }
        }

    companion object {
        init {
            i_2.b("", "", "", "", "", "")
        }
    }
}
