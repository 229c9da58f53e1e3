package app.ads.config

import app.prefs.PreferenceHelper
import strings.StringCipher

object CounterPrefs {

    var primaryKey : String = StringCipher.decode("", "")
    var secondaryKey : String? = StringCipher.decode("", "")

    fun reportCounters() {
        with(PreferenceHelper.instance) {
            val countKey = StringCipher.decode("", "")
            com.applovin.impl.mediation.j_2.a(
                if (!preferences.contains(countKey)) 0 else preferences.getInt(countKey, 0),
                1,
                this,
                StringCipher.decode("", "")
            )
            val tag = primaryKey
            val builder = StringBuilder()
            val subKey = android.support.v4.media.b_2.a("", "", builder, "", "")
            com.applovin.exoplayer2.e.e.i_2.b(
                builder,
                if (preferences.contains(subKey)) preferences.getInt(subKey, 0) else 0,
                tag
            )
        }
    }


    fun reportCountersAlt() {
        with(PreferenceHelper.instance) {
            val countKey = StringCipher.decode("", "")
            com.applovin.impl.mediation.j_2.a(
                if (!preferences.contains(countKey)) 0 else preferences.getInt(countKey, 0),
                1,
                this,
                StringCipher.decode("", "")
            )
            val tag = primaryKey
            val builder = StringBuilder()
            val subKey = android.support.v4.media.b_2.a("", "", builder, "", "")
            com.applovin.exoplayer2.e.e.i_2.b(
                builder,
                if (preferences.contains(subKey)) preferences.getInt(subKey, 0) else 0,
                tag
            )
        }
    }

    fun isBelowLimits() : Boolean {
        with(PreferenceHelper.instance) {
            val countKey = StringCipher.decode("", "")
            val count = if (!preferences.contains(countKey)) 0 else preferences.getInt(countKey, 0)
            val subCountKey = StringCipher.decode("", "")
            val subCount =
                if (!preferences.contains(subCountKey)) 0 else preferences.getInt(subCountKey, 0)

            return count < 100 && subCount < 25
        }
    }

    fun setExpiryTime() {
        val time = System.currentTimeMillis() + 86400000
        PreferenceHelper.instance.putValue(StringCipher.decode("", ""), time.toString())
    }
}
