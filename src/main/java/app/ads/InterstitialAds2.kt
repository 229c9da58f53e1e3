/*
 * Loads, holds and shows one interstitial ad, with the same id fallback as AdPreloader but with no
 * loading at all for premium users. load requests currentAdId, LoadCallback stores the ad or moves
 * on to the next id, and show attaches an InterstitialShowFragment before displaying the ad. That
 * callback object clears loadedAd and updates counters through CounterPrefs and stored preferences
 * while the limits allow. It calls onAdClosed when showing fails, and on each call of o except the
 * first one made anywhere in the app.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import app.ads.config.CounterPrefs
import app.ads.sdk.AdLoadCallback
import app.ads.sdk.InterstitialAd
import app.ads2.AdRequest
import app.ads2.LoadAdError
import app.ads2.ShowAdError
import app.prefs.PreferenceHelper
import app.state.AppState
import app.strings.StringTable
import com.ixratec.skyclean.sky.app.SkyApplication

object InterstitialAds2 {

    var loadedAd: InterstitialAd? = null
    var isLoading = false
    var adIndex = 0

    var adIds = mutableListOf<String>()

    var enabled: Boolean = true
    var currentAdId: String =""
    var noAdMessage = StringTable.decode("", "")
    var failedMessage = StringTable.decode("", "")

    var loadingMessage = StringTable.decode("", "")
    var loadedMessage = StringTable.decode("", "")

    var startMessage = StringTable.decode("", "")
    var  pendingMessage = StringTable.decode("", "")

    var nextMessage = StringTable.decode("", "")
    var resumeMessage = StringTable.decode("", "")

    var showFailedMessage = StringTable.decode("", "")

    /**
     * Gate checked by the callbacks before counting: the first stored count must be below 30 and
     * the second below 6, with missing keys read as 0.
     */
    fun canShow(): Boolean {
        val prefs = PreferenceHelper
        val adsCount1 = prefs.getPreferences().getInt(StringTable.decode("", ""), 0)
        val adsCount = prefs.getPreferences().getInt(StringTable.decode("", ""), 0)
        return adsCount1 < 30 && adsCount < 6
    }


    fun load(context: Context, onPreloadComplete: (Int) -> Unit) {
        // Premium users never trigger a request; like a busy call or one with an empty id, this
        // returns without invoking onPreloadComplete.
        if (AppState.isPremium || currentAdId.isEmpty() || isLoading) return
        Log.i(CounterPrefs.primaryKey, loadingMessage)
        isLoading = true
        InterstitialAd.load(
            context,
            currentAdId,
            AdRequest(AdRequest.Builder()),
            LoadCallback(context, onPreloadComplete)
        )
    }

    fun show(activity: Activity, onAdClosed: () -> Unit) {
        // The callback is attached before show so it is in place for everything the ad reports;
        // when no ad is held, this line does nothing.
        loadedAd?.fullScreenContentCallback = InterstitialShowFragment(onAdClosed)
        if (loadedAd != null) {
            loadedAd?.show(activity)
        } else {
            // onAdClosed is not called on this path, so a caller waiting on it must carry on by
            // other means.
            Log.i(CounterPrefs.primaryKey, noAdMessage)
        }
    }


    class LoadCallback(
        private val context: Context,
        private val onPreloadComplete: (Int) -> Unit
    ) : AdLoadCallback() {
        override fun onAdFailedToLoad(error: LoadAdError) {
            // Fall back to the next ad id, if any is left
            if (adIds.size > 1 && adIndex < adIds.size - 1) {
                // For example, with adIds [A, B] at index 0, a failure on A moves to index 1 and
                // loads B; a failure on B gives up, resets adIndex to 0 and reports -1.
                adIndex++
                val newId = adIds[adIndex]
                currentAdId = newId
                isLoading = false
                Log.i(CounterPrefs.primaryKey, nextMessage)
                load(context, onPreloadComplete)
            } else {
                loadedAd = null
                isLoading = false
                Log.i(CounterPrefs.primaryKey, failedMessage)
                adIndex = 0
                onPreloadComplete(-1)
            }
        }

        override fun onAdLoaded(ad: InterstitialAd) {
            val notNull = ad as InterstitialAd
            loadedAd = notNull
            isLoading = false
            Log.i(CounterPrefs.primaryKey, loadedMessage)
            // Stores, as a string under a preference key, a time 3,000,000 ms (50 minutes) past
            // now.
            PreferenceHelper.putValue(
                StringTable.decode("", ""),
                (System.currentTimeMillis() + 3000000L).toString()
            )
            onPreloadComplete(1)
        }
    }


    class InterstitialShowFragment(
        private val onAdClosed: () -> Unit
    ) : androidx.fragment.app.v_2() {
        override fun t() {
            Log.i(CounterPrefs.primaryKey, startMessage)
            // Once the reference is dropped, show only logs noAdMessage until another load
            // succeeds.
            loadedAd = null
            val sharedPrefs = PreferenceHelper
            sharedPrefs.putValue(StringTable.decode("", ""), "")
            val expiryTime: String = sharedPrefs.getPreferences().getString(StringTable.decode("", ""), "") ?: ""
            if (expiryTime == "") {
                CounterPrefs.setExpiryTime()
            }
            // Counting happens only while both the CounterPrefs limits and canShow pass; the
            // stored count is read, raised by one, written back and then read again for the log.
            if (CounterPrefs.isBelowLimits() && canShow()) {
                CounterPrefs.reportCountersAlt()
                val count = sharedPrefs.getPreferences().getInt(StringTable.decode("", ""), 0)
                sharedPrefs.putValue(StringTable.decode("", ""), count + 1)
                Log.i(
                    CounterPrefs.primaryKey,
                    StringTable.decode("", "") + sharedPrefs.getPreferences().getInt(StringTable.decode("", ""), 0)
                )
            }
        }

        override fun k() {
            Log.i(CounterPrefs.primaryKey, resumeMessage)
            // Same gate as in t, but this path calls reportCounters instead of reportCountersAlt.
            if (CounterPrefs.isBelowLimits() && canShow()) {
                CounterPrefs.reportCounters()
                val sharedPrefs = PreferenceHelper
                val count = sharedPrefs.getPreferences().getInt(StringTable.decode("", ""), 0)
                sharedPrefs.putValue(StringTable.decode("", ""), count + 1)
                Log.i(
                    CounterPrefs.primaryKey,
                    StringTable.decode("", "") + sharedPrefs.getPreferences().getInt(StringTable.decode("", ""), 0)
                )
            }
        }

        override fun q(error: ShowAdError) {
            Log.i(CounterPrefs.primaryKey, showFailedMessage)
            // onAdClosed runs even when showing fails, so the caller's flow continues without an
            // ad.
            onAdClosed()
        }

        // The first call only marks the app as ready; later calls close the ad
        override fun o() {
            // isReady lives on SkyApplication, so this flag is shared with InterstitialFragment.o,
            // and the first call from either class is the one that only sets it.
            if (SkyApplication.isReady) onAdClosed() else SkyApplication.isReady = true
        }
    }


}
