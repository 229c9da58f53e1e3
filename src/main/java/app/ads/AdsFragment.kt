/*
 * Callback handlers for an ad display flow that run the onFinished lambda when the flow should
 * end. k and t bump a stored preference counter and log a stored total, but only when both
 * CounterPrefs.isBelowLimits() and InterstitialAdManager.canShow() return true. q logs and
 * finishes on a show error. o finishes only after SkyApplication.isAppStarted has already been
 * set.
 */
package app.ads

import android.util.Log
import app.ads.config.CounterPrefs
import app.prefs.PreferenceHelper
import app.util.StringDecoder
import com.ixratec.skyclean.sky.app.SkyApplication

/**
 * onFinished is invoked from q on every error and from o on calls after the first; k and t never
 * call it.
 */
class AdsFragment(val onFinished: () -> Unit) : androidx.fragment.app.v_2() {

    override fun k() {
        Log.i(CounterPrefs.primaryKey, InterstitialAdManager.resumeMessage)
        // Both checks must pass, otherwise nothing is counted or logged.
        if (!CounterPrefs.isBelowLimits() || !InterstitialAdManager.canShow()) {
            return
        }
        CounterPrefs.reportCounters()
        // Increment the stored counter, then log the stored total
        val countKey = StringDecoder.decode("", "")
        // A missing key reads as 0, so a stored 3 leads to 4 being written and an absent key to 1.
        val count = if (!PreferenceHelper.getPreferences().contains(countKey)) 0 else PreferenceHelper.getPreferences().getInt(countKey, 0)
        PreferenceHelper.putValue(StringDecoder.decode("", ""), count + 1)
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("", ""))
        val totalKey = StringDecoder.decode("", "")
        builder.append(if (PreferenceHelper.getPreferences().contains(totalKey)) PreferenceHelper.getPreferences().getInt(totalKey, 0) else 0)
        Log.i(CounterPrefs.primaryKey, builder.toString())
    }

    override fun q(adError: app.ads2.ShowAdError) {
        Log.i(CounterPrefs.primaryKey, InterstitialAdManager.closeMessage)
        onFinished()
    }

    override fun o() {
        // The first call only sets the flag and skips onFinished; every later call invokes it.
        if (SkyApplication.instance.isAppStarted) {
            onFinished()
        } else SkyApplication.instance.isAppStarted = true
    }

    override fun t() {
        Log.i(CounterPrefs.primaryKey, InterstitialAdManager.showMessage)
        // The ad reference is dropped before any gating, so it is cleared even when the early
        // return below is taken.
        InterstitialAdManager.interstitialAd = null
        PreferenceHelper.putValue(StringDecoder.decode("", ""), "")
        val storedKey = StringDecoder.decode("", "")
        val storedValue: String = if (!PreferenceHelper.getPreferences().contains(storedKey)) {
            ""
        } else {
            val preferences = PreferenceHelper.getPreferences()
            preferences.getString(storedKey, "") as String
        }
        // setExpiryTime runs only when the value read back is empty or its key is absent.
        if (storedValue == "") {
            CounterPrefs.setExpiryTime()
        }
        if (!CounterPrefs.isBelowLimits() || !InterstitialAdManager.canShow()) {
            return
        }
        // This path uses reportCountersAlt, where k uses reportCounters.
        CounterPrefs.reportCountersAlt()
        // Increment the stored counter, then log the stored total
        val countKey = StringDecoder.decode("", "")
        val count = if (!PreferenceHelper.getPreferences().contains(countKey)) 0 else PreferenceHelper.getPreferences().getInt(countKey, 0)
        PreferenceHelper.putValue(StringDecoder.decode("", ""), count + 1)
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("", ""))
        val totalKey = StringDecoder.decode("", "")
        builder.append(if (PreferenceHelper.getPreferences().contains(totalKey)) PreferenceHelper.getPreferences().getInt(totalKey, 0) else 0)
        Log.i(CounterPrefs.primaryKey, builder.toString())
    }
}
