package app.ads

import android.util.Log
import app.ads.config.CounterPrefs
import app.prefs.PreferenceHelper
import app.util.StringDecoder
import com.ixratec.skyclean.sky.app.SkyApplication

class AdsFragment(val onFinished: () -> Unit) : androidx.fragment.app.v_2() {

    override fun k() {
        Log.i(CounterPrefs.primaryKey, InterstitialAdManager.showingLogMessage)
        if (!CounterPrefs.isBelowLimits() || !InterstitialAdManager.isFrequencyAllowed()) {
            return
        }
        CounterPrefs.reportCounters()
        // Increment the stored counter, then log the stored total
        val countKey = StringDecoder.decode("", "")
        val count = if (!PreferenceHelper.preferences().contains(countKey)) 0 else PreferenceHelper.preferences().getInt(countKey, 0)
        PreferenceHelper.put(StringDecoder.decode("", ""), count + 1)
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("", ""))
        val totalKey = StringDecoder.decode("", "")
        builder.append(if (PreferenceHelper.preferences().contains(totalKey)) PreferenceHelper.preferences().getInt(totalKey, 0) else 0)
        Log.i(CounterPrefs.primaryKey, builder.toString())
    }

    override fun q(adError: y6.a_2) {
        Log.i(CounterPrefs.primaryKey, InterstitialAdManager.failedToShowLogMessage)
        onFinished()
    }

    override fun o() {
        if (SkyApplication.instance.isAppStarted) {
            onFinished()
        } else SkyApplication.instance.isAppStarted = true
    }

    override fun t() {
        Log.i(CounterPrefs.primaryKey, InterstitialAdManager.dismissedLogMessage)
        InterstitialAdManager.interstitialAd = null
        PreferenceHelper.put(StringDecoder.decode("", ""), "")
        val storedKey = StringDecoder.decode("", "")
        val storedValue: String = if (!PreferenceHelper.preferences().contains(storedKey)) {
            ""
        } else {
            val preferences = PreferenceHelper.preferences()
            preferences.getString(storedKey, "") as String
        }
        if (storedValue == "") {
            CounterPrefs.setExpiryTime()
        }
        if (!CounterPrefs.isBelowLimits() || !InterstitialAdManager.isFrequencyAllowed()) {
            return
        }
        CounterPrefs.reportCountersAlt()
        // Increment the stored counter, then log the stored total
        val countKey = StringDecoder.decode("", "")
        val count = if (!PreferenceHelper.preferences().contains(countKey)) 0 else PreferenceHelper.preferences().getInt(countKey, 0)
        PreferenceHelper.put(StringDecoder.decode("", ""), count + 1)
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("", ""))
        val totalKey = StringDecoder.decode("", "")
        builder.append(if (PreferenceHelper.preferences().contains(totalKey)) PreferenceHelper.preferences().getInt(totalKey, 0) else 0)
        Log.i(CounterPrefs.primaryKey, builder.toString())
    }
}
