/*
 * Loads, holds and shows a single interstitial ad, moving through a list of ad unit ids when
 * loading fails. load starts one request at a time; LoadCallback either stores the ad and writes
 * an expiry timestamp, or advances adIndex and retries, and reports 1 or -1 to the caller. show
 * attaches an AdFallbackFragment before showing, and its overrides clear the ad and bump stored
 * counters only while canShow and the CounterPrefs limits allow. All state lives in this object's
 * vars and in PreferenceHelper, shared by every caller.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.support.v4.media.b_2
import android.util.Log
import androidx.fragment.app.v_2
import app.ads.config.CounterPrefs
import app.ads.sdk.AdLoadCallback
import app.ads.sdk.InterstitialAd
import app.ads2.AdRequest
import app.ads2.LoadAdError
import app.ads2.ShowAdError
import app.prefs.PreferenceHelper
import app.state.AppState
import app.strings.StringDecoder
import com.applovin.exoplayer2.e.e.i_2
import com.applovin.impl.mediation.j_2
import com.ixratec.skyclean.sky.app.SkyApplication

object InterstitialAdManager {
    /**
     * The one held ad; replaced on each successful load and cleared in AdFallbackFragment.t or
     * when every ad unit id has failed.
     */
    var interstitialAd: InterstitialAd? = null
    /**
     * True while a request is in flight; load does nothing while it is set, and both load outcomes
     * reset it.
     */
    var loading = false

    // Fallback
    var adIndex = 0
    /**
     * Ids tried in order on failure; adUnitId is copied from adUnitIds[adIndex] when falling back.
     */
    var adUnitIds: List<String> = ArrayList()

    /**
     * Id used by the next load; when it is empty, load does nothing.
     */
    var adUnitId = ""
    var enabled = true

    /**
     * Log messages written under CounterPrefs.primaryKey at each step of loading and showing.
     */
    var loadStartMessage = StringDecoder.decode("", "")
    var nextAdMessage = StringDecoder.decode("", "")
    var noAdMessage = StringDecoder.decode("", "")
    var loadedMessage = StringDecoder.decode("", "")
    var statusMessage = StringDecoder.decode("", "")
    var failMessage = StringDecoder.decode("", "")
    var showMessage = StringDecoder.decode("", "")
    var closeMessage = StringDecoder.decode("", "")
    var resumeMessage = StringDecoder.decode("", "")

    // Checks both stored counters against their limits.
    fun canShow(): Boolean {
        with(PreferenceHelper) {
            val firstKey = StringDecoder.decode("", "")
            val firstCount =
                if (!this.getPreferences().contains(firstKey)) 0 else this.getPreferences()
                    .getInt(firstKey, 0)
            val secondKey = StringDecoder.decode("", "")
            val secondCount =
                if (!this.getPreferences().contains(secondKey)) 0 else this.getPreferences()
                    .getInt(secondKey, 0)
            // Missing keys count as 0. Example: counts 19 and 4 give true; a first count of 20, or
            // a second count of 5, gives false.
            return firstCount < 20 && secondCount < 5
        }
    }

    // Loads an ad of ad unit id.
    fun load(context: Context, callback: (Int) -> Unit) {
        // For premium users, an empty id, or a load already running, the call does nothing and the
        // callback is never invoked.
        if (!AppState.isPremium && adUnitId.isNotEmpty() && !loading) {
            Log.i(CounterPrefs.primaryKey, loadStartMessage)

            // Loads ad
            loading = true
            // The same context and callback travel into LoadCallback so a fallback retry can call
            // load again.
            InterstitialAd.load(
                context,
                adUnitId,
                AdRequest(AdRequest.Builder()),
                LoadCallback(context, callback))
        }
    }

    // Shows the loaded ad, or logs when there is none.
    fun show(activity: Activity, callback: () -> Unit) {
        // The callback object is attached before show so its overrides receive the full-screen
        // events; with no ad the safe call skips it.
        interstitialAd?.fullScreenContentCallback = AdFallbackFragment(callback)
        val ad = interstitialAd
        if (ad != null) {
            ad.show(activity)
        } else {
            // With no ad, callback is not invoked here.
            Log.i(CounterPrefs.primaryKey, failMessage)
        }
    }

    // Load callback that falls back to the next ad unit id on failure.
    class LoadCallback(val context: Context, val callback: (Int) -> Unit) :
        AdLoadCallback() {
        override fun onAdLoaded(interstitialAd: InterstitialAd) {
            InterstitialAdManager.interstitialAd = interstitialAd
            loading = false
            Log.i(CounterPrefs.primaryKey, loadedMessage)
            // Stores now plus 50 minutes (3,000,000 ms) as a string; a load at time t ms stores t
            // + 3000000.
            PreferenceHelper.putValue(
                StringDecoder.decode("", ""),
                (System.currentTimeMillis() + 50 * 60 * 1000L).toString())
            callback(1)
        }

        // Called when ad fails to load.
        override fun onAdFailedToLoad(error: LoadAdError) {
            // Tries next ad ID if available.
            if (adUnitIds.size > 1 && adIndex < adUnitIds.size - 1) {
                // Example: three ids, index 0 fails, so adIndex becomes 1, loading is cleared so
                // the recursive load passes its guard, and the second id is requested. adIndex is
                // not reset on success, so later loads keep the id that worked.
                adIndex++
                adUnitId = adUnitIds[adIndex]
                loading = false
                Log.i(CounterPrefs.primaryKey, nextAdMessage)
                load(context, callback)
            } else {
                // No more ads; resets state.
                interstitialAd = null
                loading = false
                Log.i(CounterPrefs.primaryKey, noAdMessage)
                adIndex = 0
                // -1 tells the caller that every id failed; 1 is passed on success.
                callback(-1)
            }
        }
    }

    // Full-screen callbacks for the ad held by this manager.
    class AdFallbackFragment(val callback: () -> Unit) : v_2() {
        override fun t() {
            Log.i(CounterPrefs.primaryKey, showMessage)
            // Clearing the ad means a second show call logs failMessage instead of reusing it.
            interstitialAd = null

            // Resets one stored value, then sets a new expiry time when another one is empty.
            with(PreferenceHelper) {
                this.putValue(StringDecoder.decode("", ""), "")
                val prefsKey = StringDecoder.decode("", "")
                // The key is read only when present; a null read throws a NullPointerException
                // with its own message.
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
            val currentCount = CounterPrefs.isBelowLimits() && canShow()
            // Counting runs only while both isBelowLimits and canShow hold, so once either limit
            // is reached the stored counts stop growing.
            if (currentCount) {
                CounterPrefs.reportCountersAlt()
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

        override fun q(adError: ShowAdError) {
            Log.i(CounterPrefs.primaryKey, closeMessage)
            // Only the callback runs; the held ad is not cleared here.
            callback()
        }

        override fun k() {
            Log.i(CounterPrefs.primaryKey, resumeMessage)

            // The same limit gate as in t, followed by reportCounters instead of
            // reportCountersAlt.
            val currentCount = CounterPrefs.isBelowLimits() && canShow()
            if (currentCount) {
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

        // Invokes the callback only once the shared flag has been set by an earlier call.
        override fun o() {
            // callbackReady is a process-wide flag shared with AdRetryFragment; a call that finds
            // it unset only sets it, and a later call runs callback. It is not cleared here.
            if (SkyApplication.callbackReady) {
                callback()
            } else {
                SkyApplication.callbackReady = true
            }
        }
    }
}
