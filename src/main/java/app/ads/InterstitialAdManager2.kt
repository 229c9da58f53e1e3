/*
 * Loads one interstitial ad at a time, stepping through a list of fallback ad unit ids when a load
 * fails, and reports the result to the caller through a callback that takes an Int. The loaded ad
 * and the loading state live in singleton fields, so every caller shares one in-flight request and
 * one cached ad. canShowAd gates display on two counters stored in the preferences, each capped by
 * a constant at the bottom of the object. A successful load also stores a timestamp 50 minutes
 * ahead in the preferences.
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
import app.util.StringTable

object InterstitialAdManager2 {
    var cachedMessage: String     = StringTable.decode("", "")
    var adUnitId: String          = StringTable.decode("", "")
    /**
     * Set before a request starts and cleared in every callback path, so loadInterstitial ignores
     * calls while a request is in flight.
     */
    var isLoading: Boolean        = false
    var shouldLoad: Boolean       = true
    var interstitialAd: InterstitialAd? = null
    private val requestMessage    = StringTable.decode("", "")
    private val retryMessage      = StringTable.decode("", "")
    private val noMoreAdsMessage  = StringTable.decode("", "")
    private val loadedMessage     = StringTable.decode("", "")
    private val showMessage       = StringTable.decode("", "")
    val dismissMessage    = StringTable.decode("", "")
    val clickMessage      = StringTable.decode("", "")
    val failMessage       = StringTable.decode("", "")

    /**
     * Fallback ids tried in order after a failure, with adIndex pointing at the one in use.
     */
    var adUnitIds: MutableList<String> = mutableListOf()
    var adIndex: Int = 0


    /**
     * Each counter reads as 0 when its key is absent, so a fresh install is allowed. With the caps
     * of 10 and 3, 9 impressions and 2 clicks give true, while 10 impressions or 3 clicks give
     * false.
     */
    fun canShowAd(): Boolean {
        val prefs = PreferenceHelper
        val impressionKey = StringTable.decode("", "")
        val impressions = if (prefs.getPreferences().contains(impressionKey)) prefs.getPreferences()
            .getInt(impressionKey, 0) else 0
        val clickKey = StringTable.decode("", "")
        val clicks = if (prefs.getPreferences().contains(clickKey)) prefs.getPreferences()
            .getInt(clickKey, 0) else 0
        return impressions < MAX_DISPLAY && clicks < MAX_CLICKS
    }


    fun loadInterstitial(context: Context, postDelayed: (Int) -> Unit) {
        // A blank unit id or a request already running makes the call a no-op, so no callback
        // fires in that case.
        if (adUnitId.isNotEmpty() && !isLoading) {
            Log.i(CounterPrefs.primaryKey, requestMessage)
            isLoading = true
            InterstitialAd.load(
                context,
                adUnitId,
                AdRequest(AdRequest.Builder()),
                object : AdLoadCallback() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        // With three ids and adIndex 0, failures move to index 1, then 2, and at
                        // index 2 the test 2 < 2 fails, so the next failure ends the chain.
                        if (adUnitIds.size > 1 && adIndex < adUnitIds.size - 1) {
                            adIndex++
                            adUnitId = adUnitIds[adIndex]
                            // Cleared before the recursive call, because the guard at the top of
                            // loadInterstitial would otherwise reject the retry.
                            isLoading = false
                            Log.i(CounterPrefs.primaryKey, retryMessage)
                            loadInterstitial(context, postDelayed)
                        } else {
                            interstitialAd = null
                            isLoading = false
                            Log.i(CounterPrefs.primaryKey, noMoreAdsMessage)
                            // Resetting the index lets a later call step through the fallback list
                            // again.
                            adIndex = 0
                            // Minus one tells the caller that no ad unit produced an ad.
                            postDelayed(-1)
                        }
                    }

                    override fun onAdLoaded(ad: InterstitialAd) {
                        interstitialAd = ad
                        isLoading = false
                        Log.i(CounterPrefs.primaryKey, loadedMessage)
                        // Timestamp 50 minutes from now
                        PreferenceHelper.putValue(
                            StringTable.decode("", ""),
                            (System.currentTimeMillis() + 50 * 60 * 1000).toString()
                        )
                        // One tells the caller that interstitialAd now holds a ready ad.
                        postDelayed(1)
                    }
                }
            )
        }
    }

    private const val MAX_DISPLAY     = 10
    private const val MAX_CLICKS      = 3
}
