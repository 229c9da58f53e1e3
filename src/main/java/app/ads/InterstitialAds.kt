/*
 * Keeps at most one interstitial ad in shared top-level fields and loads it from a list of unit
 * ids, moving to the next id whenever a load fails. loadAd sets isLoading and hands an
 * InterstitialLoadCallback to InterstitialAd.load. On success that callback stores the ad and
 * writes a timestamp 50 minutes ahead, which invokeIfExpired later compares with the clock. showAd
 * attaches an InterstitialContentCallback before showing, and that callback's overrides clear the
 * ad, update stored counters behind the CounterPrefs.isBelowLimits and shouldShowAd gate, and call
 * onDismissed. loadAd does nothing while adUnitId is empty, so the ids must be set first.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.fragment.app.v_2
import app.ads.config.CounterPrefs
import app.ads.sdk.AdLoadCallback
import app.ads.sdk.InterstitialAd
import app.ads2.AdRequest
import app.ads2.LoadAdError
import app.ads2.ShowAdError
import app.prefs.PreferenceHelper
import app.util.StringTable
import com.ixratec.skyclean.sky.app.SkyApplication

object InterstitialAds {
    /**
     * Set from the start of a load until its callback runs; loadAd refuses a second load while it
     * is true.
     */
    var isLoading = false
    var interstitialAd: InterstitialAd? = null
    /**
     * Position of adUnitId inside adUnitIds; it moves forward on each failed load and goes back to
     * 0 once the list is used up.
     */
    var adUnitIndex = 0
    var logNoAdMessage = StringTable.StringDecoder.decode("", "")
    var adUnitId = StringTable.StringDecoder.decode("", "")
    var isEnabled = true
    var logLoadStartMessage = StringTable.StringDecoder.decode("", "")
    var logNextUnitMessage = StringTable.StringDecoder.decode("", "")
    var logNoMoreUnitsMessage = StringTable.StringDecoder.decode("", "")
    var logLoadedMessage = StringTable.StringDecoder.decode("", "")
    var logAdRequestMessage = StringTable.StringDecoder.decode("", "")
    var logImpressionMessage = StringTable.StringDecoder.decode("", "")
    var logDismissMessage = StringTable.StringDecoder.decode("", "")
    var logShowFailedMessage = StringTable.StringDecoder.decode("", "")
    /**
     * Fallback order of unit ids; with fewer than two entries a failed load is never retried.
     */
    var adUnitIds = mutableListOf<String>()

    /**
     * Calls onExpired only when a stored timestamp exists and is earlier than now; for example, a
     * load at 1,000,000 ms stores 4,000,000, so a check at 4,000,001 fires. A missing or empty
     * value does nothing.
     */
    fun invokeIfExpired(onExpired: () -> Unit) {
        StringTable.StringDecoder.decode("", "")
        val key = StringTable.StringDecoder.decode("", "")
        val stored = if (PreferenceHelper.getPreferences().contains(key)) {
            PreferenceHelper.getPreferences().getString(key, "")
                ?: throw NullPointerException(StringTable.StringDecoder.decode("", ""))
        } else {
            ""
        }
        // toLong throws NumberFormatException if the stored text is not a number.
        if (stored.length > 0 && stored.toLong() < System.currentTimeMillis()) {
            onExpired()
        }
    }

    /**
     * Allows an ad only while the first stored count is below 30 and the second is below 6; a
     * missing key counts as 0, so a fresh install passes.
     */
    fun shouldShowAd(): Boolean {
        val interstitialKey = StringTable.StringDecoder.decode("", "")
        val dailyLimitKey = StringTable.StringDecoder.decode("", "")

        val interstitialCount = if (!PreferenceHelper.getPreferences().contains(interstitialKey)) 0 else PreferenceHelper.getPreferences().getInt(interstitialKey, 0)
        val dailyCount = if (!PreferenceHelper.getPreferences().contains(dailyLimitKey)) 0 else PreferenceHelper.getPreferences().getInt(dailyLimitKey, 0)

        return interstitialCount < 30 && dailyCount < 6
    }

    fun loadAd(context: Context, onResult: (Int) -> Unit) {
        // When no id is set or a load is already running, this returns at once and onResult is
        // never called.
        if (adUnitId.length != 0 && !isLoading) {
            val tag = CounterPrefs.primaryKey
            val message = logLoadStartMessage
            Log.i(tag, message)
            isLoading = true
            // The result arrives later through InterstitialLoadCallback: 1 when an ad loaded, -1
            // once every id has failed.
            InterstitialAd.load(context, adUnitId, AdRequest.Builder().build(), InterstitialLoadCallback(context, onResult))
        }
    }

    fun showAd(activity: Activity, onDismissed: () -> Unit) {
        StringTable.StringDecoder.decode("", "")
        StringTable.StringDecoder.decode("", "")

        // The callback is attached before show so that the show events reach
        // InterstitialContentCallback.
        interstitialAd?.fullScreenContentCallback = InterstitialContentCallback(onDismissed)
        // With no ad loaded, show is skipped, only the log runs, and onDismissed is not called.
        interstitialAd?.show(activity) ?: Log.i(CounterPrefs.primaryKey, logNoAdMessage)
    }

    class InterstitialLoadCallback(
        private val context: Context,
        private val onResult: (Int) -> Unit
    ) : AdLoadCallback() {
        override fun onAdFailedToLoad(adError: LoadAdError) {
            StringTable.StringDecoder.decode("", "")

            // With ids [a, b, c] and index 0, failures move to b and then c; a third failure takes
            // the else branch, resets the index and reports -1.
            if (adUnitIds.size > 1 && adUnitIndex < adUnitIds.size - 1) {
                adUnitIndex++
                adUnitId = adUnitIds[adUnitIndex]
                // Must be cleared before the nested loadAd call, or its guard would reject the
                // retry.
                isLoading = false
                Log.i(CounterPrefs.primaryKey, logNextUnitMessage)
                loadAd(context, onResult)
            } else {
                interstitialAd = null
                isLoading = false
                Log.i(CounterPrefs.primaryKey, logNoMoreUnitsMessage)
                adUnitIndex = 0
                onResult(-1)
            }
        }

        override fun onAdLoaded(ad: InterstitialAd) {
            StringTable.StringDecoder.decode("", "")

            interstitialAd = ad
            isLoading = false
            Log.i(CounterPrefs.primaryKey, logLoadedMessage)

            // Store a timestamp 50 minutes ahead
            val expiryTime = System.currentTimeMillis() + 3000000L
            // Written as a string because invokeIfExpired reads it with getString and toLong.
            PreferenceHelper.putValue(StringTable.StringDecoder.decode("", ""), expiryTime.toString())

            onResult(1)
        }
    }

    class InterstitialContentCallback(
        private val onDismissed: () -> Unit
    ) : v_2() {
        /**
         * Logs, then counts only while both CounterPrefs.isBelowLimits and shouldShowAd pass, so
         * counting stops once any cap is reached.
         */
        override fun k() {
            Log.i(CounterPrefs.primaryKey, logImpressionMessage)
            if (CounterPrefs.isBelowLimits() && shouldShowAd()) {
                CounterPrefs.reportCounters()
                // Increment a stored counter, then log a stored count
                val countKey = StringTable.StringDecoder.decode("", "")
                val count = if (!PreferenceHelper.getPreferences().contains(countKey)) 0 else PreferenceHelper.getPreferences().getInt(countKey, 0)
                PreferenceHelper.putValue(StringTable.StringDecoder.decode("", ""), count + 1)
                val message = StringBuilder()
                message.append(StringTable.StringDecoder.decode("", ""))
                val loggedKey = StringTable.StringDecoder.decode("", "")
                message.append(if (PreferenceHelper.getPreferences().contains(loggedKey)) PreferenceHelper.getPreferences().getInt(loggedKey, 0) else 0)
                Log.i(CounterPrefs.primaryKey, message.toString())
            }
        }

        /**
         * The first run only sets SkyApplication.resumedOnce; onDismissed runs only from the
         * second run on, and nothing here clears the flag.
         */
        override fun o() {
            if (SkyApplication.resumedOnce) {
                onDismissed()
            } else {
                SkyApplication.resumedOnce = true
            }
        }

        /**
         * Still calls onDismissed so the caller goes on as if the ad had closed.
         */
        override fun q(error: ShowAdError) {
            StringTable.StringDecoder.decode("", "")
            Log.i(CounterPrefs.primaryKey, logShowFailedMessage)
            onDismissed()
        }

        /**
         * Drops the ad, so the next showAd finds nothing until loadAd succeeds again. It also
         * blanks one stored string and calls CounterPrefs.setExpiryTime when another stored string
         * is empty or missing.
         */
        override fun t() {
            Log.i(CounterPrefs.primaryKey, logDismissMessage)
            interstitialAd = null

            PreferenceHelper.putValue(StringTable.StringDecoder.decode("", ""), "")

            val key = StringTable.StringDecoder.decode("", "")
            val stored = if (!PreferenceHelper.getPreferences().contains(key)) {
                ""
            } else {
                PreferenceHelper.getPreferences().getString(key, "")
                    ?: throw NullPointerException(StringTable.StringDecoder.decode("", ""))
            }
            if (stored == "") {
                CounterPrefs.setExpiryTime()
            }

            // Same gate as the counting in k, but it reports through reportCountersAlt.
            if (CounterPrefs.isBelowLimits() && shouldShowAd()) {
                CounterPrefs.reportCountersAlt()
                // Increment a stored counter, then log a stored count
                val countKey = StringTable.StringDecoder.decode("", "")
                val count = if (!PreferenceHelper.getPreferences().contains(countKey)) 0 else PreferenceHelper.getPreferences().getInt(countKey, 0)
                PreferenceHelper.putValue(StringTable.StringDecoder.decode("", ""), count + 1)
                val message = StringBuilder()
                message.append(StringTable.StringDecoder.decode("", ""))
                val loggedKey = StringTable.StringDecoder.decode("", "")
                message.append(if (PreferenceHelper.getPreferences().contains(loggedKey)) PreferenceHelper.getPreferences().getInt(loggedKey, 0) else 0)
                Log.i(CounterPrefs.primaryKey, message.toString())
            }
        }
    }
}
