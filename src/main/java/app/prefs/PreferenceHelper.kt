/*
 * Writes typed values into one private SharedPreferences file that is opened once, on first use,
 * and then shared by every caller of getPreferences.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import com.ixratec.skyclean.sky.app.SkyApplication
import ic.StringDecoder
import com.google.gson.Gson

object PreferenceHelper {
    private val preferencesLazy = lazy {
        val prefs = SkyApplication.instance.getSharedPreferences(
            StringDecoder.decode("", ""), Context.MODE_PRIVATE
        )
        return@lazy prefs
    }

    fun putValue(key: String, value: Any) {
        val mPreferences = getPreferences()
        val editor = mPreferences.edit()
        // Long, String, Int, Boolean and Float use their own setters. Any other value, such as a
        // list, is saved as its Gson JSON string and has to be read back with getString and
        // parsed.
        when (value) {
            is Long -> editor.putLong(key, value)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, Gson().toJson(value))
        }
        // apply() updates the in-memory values at once and writes to disk in the background,
        // without reporting success or failure.
        editor.apply()
    }

    fun getPreferences(): SharedPreferences {
        return preferencesLazy.value
    }
}
