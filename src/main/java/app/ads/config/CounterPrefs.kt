/*
 * Keeps two key strings and reads integer counters from PreferenceHelper's preferences, where an
 * absent key counts as 0. reportCounters and reportCountersAlt run identical steps. Each passes
 * the first counter, 1 and the helper to j_2.a. It then builds a key through b_2.a into a
 * StringBuilder and passes that builder, the counter stored under the key and primaryKey to i_2.b.
 * isBelowLimits gates on those counters, and setExpiryTime stores a timestamp one day ahead.
 */
package app.ads.config

import app.prefs.PreferenceHelper
import strings.StringCipher

object CounterPrefs {

    var primaryKey : String = StringCipher.decode("", "")
    var secondaryKey : String? = StringCipher.decode("", "")

    fun reportCounters() {
        with(PreferenceHelper) {
            val countKey = StringCipher.decode("", "")
            com.applovin.impl.mediation.j_2.a(
                if (!getPreferences().contains(countKey)) 0 else getPreferences().getInt(countKey, 0),
                1,
                this,
                StringCipher.decode("", "")
            )
            val tag = primaryKey
            val builder = StringBuilder()
            val subKey = android.support.v4.media.b_2.a("", "", builder, "", "")
            com.applovin.exoplayer2.e.e.i_2.b(
                builder,
                if (getPreferences().contains(subKey)) getPreferences().getInt(subKey, 0) else 0,
                tag
            )
        }
    }


    fun reportCountersAlt() {
        with(PreferenceHelper) {
            val countKey = StringCipher.decode("", "")
            com.applovin.impl.mediation.j_2.a(
                if (!getPreferences().contains(countKey)) 0 else getPreferences().getInt(countKey, 0),
                1,
                this,
                StringCipher.decode("", "")
            )
            val tag = primaryKey
            val builder = StringBuilder()
            val subKey = android.support.v4.media.b_2.a("", "", builder, "", "")
            com.applovin.exoplayer2.e.e.i_2.b(
                builder,
                if (getPreferences().contains(subKey)) getPreferences().getInt(subKey, 0) else 0,
                tag
            )
        }
    }

    fun isBelowLimits() : Boolean {
        with(PreferenceHelper) {
            val countKey = StringCipher.decode("", "")
            // The contains check makes a missing key read as 0, so a fresh install starts with
            // both counters at zero.
            val count = if (!getPreferences().contains(countKey)) 0 else getPreferences().getInt(countKey, 0)
            val subCountKey = StringCipher.decode("", "")
            val subCount =
                if (!getPreferences().contains(subCountKey)) 0 else getPreferences().getInt(subCountKey, 0)

            // Both limits must hold: for example, 99 and 24 pass, while 100 and 0 or 0 and 25
            // fail.
            return count < 100 && subCount < 25
        }
    }

    fun setExpiryTime() {
        // 86400000 ms is 24 hours. The sum is stored as decimal text rather than as a Long, so
        // whatever reads it back must parse it.
        val time = System.currentTimeMillis() + 86400000
        PreferenceHelper.putValue(StringCipher.decode("", ""), time.toString())
    }
}
