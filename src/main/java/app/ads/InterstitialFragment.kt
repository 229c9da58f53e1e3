package app.ads

import android.app.Activity
import android.util.Log
import app.ads.config.CounterPrefs
import app.ads2.ShowAdError
import app.prefs.PreferenceHelper
import app.strings.StringTable
import com.ixratec.skyclean.sky.app.SkyApplication

class InterstitialFragment(
    private val onAdClosed: () -> Unit,
    private val activity: Activity
) : androidx.fragment.app.AdContentCallback() {

    override fun onCreate() {
        Log.i(CounterPrefs.TAG, AdPreloader.startMessage)
        AdPreloader.loadedAd = null
        val sharedPrefs = PreferenceHelper.instance
        sharedPrefs.putValue(StringTable.decode("", ""), "")
        val expiryTime: String = sharedPrefs.getValue(StringTable.decode("", ""), "")
        if (expiryTime == "") {
            CounterPrefs.setExpiryTime()
        }
        if (CounterPrefs.isCountingEnabled() && AdPreloader.canShow()) {
            CounterPrefs.reportCountersAlt()
            val count = sharedPrefs.getValue(StringTable.decode("", ""), 0)
            sharedPrefs.setValue(StringTable.decode("", ""), count + 1)
            Log.i(
                CounterPrefs.TAG,
                StringTable.decode("", "") + sharedPrefs.getValue(StringTable.decode("", ""), 0)
            )
        }
        AdPreloader.load(activity) { _ -> }
    }

    override fun onStart() {
        Log.i(CounterPrefs.TAG, AdPreloader.resumeMessage)
        if (CounterPrefs.isCountingEnabled() && AdPreloader.canShow()) {
            CounterPrefs.reportCounters()
            val sharedPrefs = PreferenceHelper.instance
            val count = sharedPrefs.getValue(StringTable.decode("", ""), 0)
            sharedPrefs.setValue(StringTable.decode("", ""), count + 1)
            Log.i(
                CounterPrefs.TAG,
                StringTable.decode("", "") + sharedPrefs.getValue(StringTable.decode("", ""), 0)
            )
        }
    }

    override fun onShowFailed(error: ShowAdError) {
        Log.i(CounterPrefs.TAG, AdPreloader.showFailedMessage)
        onAdClosed()
    }

    // The first call only marks the app as ready; later calls close the ad
    override fun onResume() {
        if (SkyApplication.isReady) onAdClosed() else SkyApplication.isReady = true
    }

}
