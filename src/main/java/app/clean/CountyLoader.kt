/*
 * Reads a JSON asset as text and turns it into a list of CountyMode through Gson. The object also
 * keeps a fixed array of seven flag drawables. readAssetText joins the lines with no separator. If
 * opening or reading throws IOException, it prints the stack trace and returns whatever text it
 * read before the error, which may be empty.
 */
package app.clean

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixratec.skyclean.R
import com.ixratec.skyclean.sky.at.vpn.CountyMode
import app.text.StringTable.StringDecoder
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object CountyLoader {
    /**
     * Seven flag drawables in a fixed order; nothing in this object links this order to the loaded
     * list.
     */
    val countyFlags = intArrayOf(
        R.mipmap.canada, R.mipmap.australia,
        R.mipmap.united_states, R.mipmap.japanese,
        R.mipmap.united_kingdom, R.mipmap.italy,
        R.mipmap.germany
    )

    fun loadCounties(context: Context): ArrayList<CountyMode> {
        val fetchedRegions = ArrayList<CountyMode>()
        val jsonString = readAssetText(StringDecoder.decode("", ""), context)
        // The CountyListType token gives Gson the List<CountyMode> element type, which plain
        // generics lose at runtime.
        fetchedRegions.addAll(Gson().fromJson(jsonString, CountyListType().type))
        return fetchedRegions
    }

    fun readAssetText(assetFileName: String, context: Context): String {
        val assetBuilder = StringBuilder()
        var reader: BufferedReader? = null

        try {
            reader = BufferedReader(InputStreamReader(context.assets.open(assetFileName)))
            var line: String?

            // Loop through lines in the asset file
            while (reader.readLine().also { line = it } != null) {
                // readLine removes line endings, so the lines are joined back to back.
                assetBuilder.append(line)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Close the reader whether or not reading failed
            try {
                // The safe call skips closing when open failed before a reader was made.
                reader?.close()
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
        }

        return assetBuilder.toString()
    }

    /**
     * Captures List<CountyMode> as a runtime Type for Gson.
     */
    class CountyListType : TypeToken<List<CountyMode>>()

    init {
        // The county names are decoded here, but the list is not kept
        arrayListOf(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""))
    }
}
