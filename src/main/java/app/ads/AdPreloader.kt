/*
 * Keeps one interstitial ad preloaded in shared singleton state, working through a list of ad ids
 * until one loads. load sends a request for currentAdId while isLoading blocks overlapping
 * requests. LoadCallback then either stores the ad and reports 1, retries with the next id, or
 * gives up and reports -1. InterstitialFragment clears loadedAd, checks canShow and starts the
 * next load.
 */
package app.ads

import android.content.Context
import android.util.Log
import app.ads.config.CounterPrefs
import app.ads.sdk.AdLoadCallback
import app.ads.sdk.InterstitialAd
import app.ads2.AdRequest
import app.ads2.LoadAdError
import app.prefs.PreferenceHelper
import app.strings.StringTable

object AdPreloader {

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
     * True only while the first stored count is below 30 and the second is below 6; a missing key
     * reads as 0, so both checks pass when nothing is stored yet.
     */
    fun canShow(): Boolean {
        val prefs = PreferenceHelper
        val adsCount1 = prefs.getPreferences().getInt(StringTable.decode("", ""), 0)
        val adsCount = prefs.getPreferences().getInt(StringTable.decode("", ""), 0)
        return adsCount1 < 30 && adsCount < 6
    }

    fun load(context: Context, onPreloadComplete: (Int) -> Unit) {
        // load uses currentAdId, not adIds[adIndex], so the caller must set it first; a call made
        // while a request is in flight is dropped without calling onPreloadComplete.
        if (currentAdId.isEmpty() || isLoading) return
        Log.i(CounterPrefs.primaryKey, loadingMessage)
        isLoading = true
        InterstitialAd.load(
            context,
            currentAdId,
            AdRequest(AdRequest.Builder()),
            LoadCallback(context, onPreloadComplete)
        )
    }


    class LoadCallback(
        private val context: Context,
        private val onPreloadComplete: (Int) -> Unit
    ) : AdLoadCallback() {
        override fun onAdFailedToLoad(error: LoadAdError) {
            // Fall back to the next ad id, if any is left
            if (adIds.size > 1 && adIndex < adIds.size - 1) {
                // With adIds [A, B, C] and adIndex 0, a failure on A loads B and a failure on B
                // loads C; a failure on C gives up, because 2 < 2 is false.
                adIndex++
                val newId = adIds[adIndex]
                currentAdId = newId
                // This must be cleared before the retry, or the guard in load would return at
                // once.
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
            PreferenceHelper.putValue(
                StringTable.decode("", ""),
                (System.currentTimeMillis() + 3000000L).toString()
            )
            onPreloadComplete(1)
        }
    }


}
