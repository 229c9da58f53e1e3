package app.ads

import android.support.v4.media.b_2
import android.util.Log
import androidx.fragment.app.v_2
import app.ads.config.CounterPrefs
import app.prefs.PreferenceHelper
import app.strings.StringDecoder
import com.applovin.exoplayer2.e.e.i_2
import com.applovin.impl.mediation.j_2
import com.ixratec.skyclean.sky.app.SkyApplication
import app.ads2.ShowAdError

// Full-screen callbacks for the ad held by InterstitialAdManager2.
class AdRetryFragment(val callback: () -> Unit) : v_2() {

    // Called with an error: drops the ad and invokes the callback.
    override fun q(adError: ShowAdError) {
        val tag = CounterPrefs.primaryKey
        val message = InterstitialAdManager2.failMessage
        Log.i(tag, message)

        // Drop the current ad.
        InterstitialAdManager2.interstitialAd = null
        callback()
    }

    // Invokes the callback only once the shared flag has been set by an earlier call.
    override fun o() {
        if (SkyApplication.callbackReady) {
            callback()
        } else {
            SkyApplication.callbackReady = true
        }
    }

    // Clears the ad and updates the stored values and counters.
    override fun t() {
        val tag = CounterPrefs.primaryKey
        val message = InterstitialAdManager2.clickMessage
        Log.i(tag, message)

        // Clear current ad object.
        InterstitialAdManager2.interstitialAd = null

        // Resets one stored value, then sets a new expiry time when another one is empty.
        with(PreferenceHelper) {
            this.putValue(StringDecoder.decode("", ""), "")
            val prefsKey = StringDecoder.decode("", "")
            val storedValue =
                if (this.getPreferences().contains(prefsKey)) this.getPreferences()
                    .getString(prefsKey, "") ?: throw NullPointerException(
                    StringDecoder.decode("", "")
                ) else ""

            val adValue = ""
            if (storedValue == adValue) {
                CounterPrefs.setExpiryTime()
            }
        }

        // Updates the counters and logs the stored total.
        val currentCount = CounterPrefs.isBelowLimits() && InterstitialAdManager2.canShowAd()
        if (currentCount) {
            CounterPrefs.reportCountersAlt()

            // Increments the stored count and logs the total.
            with(PreferenceHelper) {
                val clicksKey = StringDecoder.decode("", "")
                val clicksCount =
                    if (this.getPreferences().contains(clicksKey)) this.getPreferences()
                        .getInt(clicksKey, 0) else 0
                j_2.a(clicksCount, 1, this, StringDecoder.decode("", ""))

                val timestampTag = CounterPrefs.primaryKey
                val builder = StringBuilder()
                val showsTotalKey = b_2.a("", "", builder, "", "")
                val showsTotal =
                    if (this.getPreferences().contains(showsTotalKey)) this.getPreferences()
                        .getInt(showsTotalKey, 0) else 0
                i_2.b(builder, showsTotal, timestampTag)
            }
        }
    }

    // Logs and, when within limits, updates the counters.
    override fun k() {
        val callback = InterstitialAdManager2.dismissMessage
        Log.i(CounterPrefs.primaryKey, callback)

        // Checks the limits.
        val shouldReportShow =
            CounterPrefs.isBelowLimits() && InterstitialAdManager2.canShowAd()
        if (shouldReportShow) {
            CounterPrefs.reportCounters()

            // Increments the stored count and logs the total.
            with(PreferenceHelper) {
                val showsKey = StringDecoder.decode("", "")
                val showsCount =
                    if (this.getPreferences().contains(showsKey)) this.getPreferences()
                        .getInt(showsKey, 0) else 0
                j_2.a(showsCount, 1, this, StringDecoder.decode("", ""))

                val timestampTag = CounterPrefs.primaryKey
                val builder = StringBuilder()
                val showsTotalKey = b_2.a("", "", builder, "", "")
                val showsTotal =
                    if (this.getPreferences().contains(showsTotalKey)) this.getPreferences()
                        .getInt(showsTotalKey, 0) else 0
                i_2.b(builder, showsTotal, timestampTag)
            }
        }
    }
}
