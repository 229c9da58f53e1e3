/*
 * Loads, shows and preloads a single interstitial held in interstitialAd. loadAd requests the
 * current adUnitId, and InterstitialLoadCallback steps through adUnitIds on failure, then reports
 * 1 or -1 to the caller. show attaches an InterstitialFullScreenCallback whose overrides count and
 * report events under CounterPrefs.isBelowLimits() and isFrequencyAllowed. Those overrides also
 * clear interstitialAd, and one of them calls preloadAd so another ad is requested. The caps here
 * are 15 per session and 5 per day.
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
import app.text.StringTable
import com.ixratec.skyclean.sky.app.SkyApplication

object InterstitialAdLoader {

    var adUnitId = StringTable.StringDecoder.decode(
        "",
        ""
    )

    /**
     * Non-null only between a successful load and the moment a callback clears it. While it is
     * null, show does nothing except log.
     */
    var interstitialAd: InterstitialAd? = null
    var loading = false
    var retryIndex = 0
    var enabled = true
    var adUnitIds = mutableListOf<String>()
    var noAdLogMessage = StringTable.StringDecoder.decode(
        "",
        ""
    )

    var loadStartLogMessage = StringTable.StringDecoder.decode(
        "",
        ""
    )

    var nextAdLogMessage = StringTable.StringDecoder.decode(
        "",
        ""
    )

    var allFailedLogMessage = StringTable.StringDecoder.decode(
        "",
        ""
    )

    var loadedLogMessage = StringTable.StringDecoder.decode(
        "",
        ""
    )

    var showedLogMessage = StringTable.StringDecoder.decode(
        "",
        ""
    )

    var showingLogMessage = StringTable.StringDecoder.decode(
        "",
        ""
    )

    var dismissedLogMessage = StringTable.StringDecoder.decode(
        "",
        ""
    )

    var failedToShowLogMessage = StringTable.StringDecoder.decode(
        "",
        ""
    )

    /**
     * For example, session 14 with daily 4 allows, while session 15 or daily 5 blocks. Absent keys
     * read as 0.
     */
    val isFrequencyAllowed: Boolean
        get() {
            val sessionKey = StringTable.StringDecoder.decode(
                "",
                ""
            )
            val sessionCount = if (PreferenceHelper.getPreferences().contains(sessionKey)) {
                PreferenceHelper.getPreferences().getInt(sessionKey, 0)
            } else 0

            val dailyKey = StringTable.StringDecoder.decode(
                "",
                ""
            )
            val dailyCount = if (PreferenceHelper.getPreferences().contains(dailyKey)) {
                PreferenceHelper.getPreferences().getInt(dailyKey, 0)
            } else 0

            return sessionCount < 15 && dailyCount < 5
        }

    fun loadAd(context: Context, onAdLoaded: (status: Int) -> Unit) {
        // Returns without calling onAdLoaded when no unit is set or a load is already running.
        if (adUnitId.isEmpty() || loading) return

        Log.i(CounterPrefs.primaryKey, loadStartLogMessage)
        loading = true

        val adRequest = AdRequest(AdRequest.Builder())
        InterstitialAd.load(context, adUnitId, adRequest, InterstitialLoadCallback(context, onAdLoaded))
    }

    fun show(activity: Activity, onAdDismissed: () -> Unit) {
        StringTable.StringDecoder.decode(
            "",
            ""
        )
        // The callback is attached before show so that it receives events from this showing. When
        // there is no ad, both safe calls are skipped and only the log runs.
        interstitialAd?.fullScreenContentCallback = InterstitialFullScreenCallback(onAdDismissed, activity)

        interstitialAd?.show(activity) ?: run {
            Log.i(CounterPrefs.primaryKey, noAdLogMessage)
        }
    }

    @JvmStatic
    fun preloadAd(context: Context) {
        // Passes an empty callback, so the load status is thrown away.
        loadAd(context) { }
    }

    /**
     * Keeps the context and the caller's callback so that a failed attempt can call loadAd again
     * with the same arguments.
     */
    class InterstitialLoadCallback(
        private val context: Context,
        private val onAdLoaded: (status: Int) -> Unit
    ) : AdLoadCallback() {
        override fun onAdFailedToLoad(error: LoadAdError) {
            StringTable.StringDecoder.decode(
                "",
                ""
            )
            // With 3 ids, failures move retryIndex from 0 to 1 to 2. The next failure ends with -1
            // and resets retryIndex to 0.
            if (adUnitIds.size > 1 && retryIndex < adUnitIds.size - 1) {
                retryIndex++
                adUnitId = adUnitIds[retryIndex]
                loading = false
                Log.i(CounterPrefs.primaryKey, nextAdLogMessage)
                loadAd(context, onAdLoaded)
            } else {
                interstitialAd = null
                loading = false
                Log.i(CounterPrefs.primaryKey, allFailedLogMessage)
                retryIndex = 0
                onAdLoaded(-1)
            }
        }

        override fun onAdLoaded(ad: InterstitialAd) {
            StringTable.StringDecoder.decode(
                "",
                ""
            )
            interstitialAd = ad
            loading = false
            Log.i(CounterPrefs.primaryKey, loadedLogMessage)
            // Before reporting 1, stores the current time plus 3,000,000 ms, as a string, under a
            // decoded key.
            PreferenceHelper.putValue(
                StringTable.StringDecoder.decode(
                    "",
                    ""
                ),
                (System.currentTimeMillis() + 3000000L).toString()
            )
            onAdLoaded(1)
        }
    }

    /**
     * A new instance is created for each show. It keeps the activity for preloading and the
     * caller's dismiss callback.
     */
    class InterstitialFullScreenCallback(
        private val onAdDismissed: () -> Unit,
        private val activity: Activity
    ) : v_2() {
        override fun k() {
            Log.i(CounterPrefs.primaryKey, showingLogMessage)
            // Counts the event only while both gates allow it. The count follows the same read,
            // add one, write pattern, so a missing key becomes 1.
            if (CounterPrefs.isBelowLimits() && isFrequencyAllowed) {
                CounterPrefs.reportCounters()
                val countKey = StringTable.StringDecoder.decode(
                    "",
                    ""
                )
                val currentCount = if (PreferenceHelper.getPreferences().contains(countKey)) {
                    PreferenceHelper.getPreferences().getInt(countKey, 0)
                } else 0
                PreferenceHelper.putValue(countKey, currentCount + 1)
                Log.i(
                    CounterPrefs.primaryKey,
                    StringTable.StringDecoder.decode(
                        "",
                        ""
                    ) + run {
                        val totalKey = StringTable.StringDecoder.decode(
                            "",
                            ""
                        )
                        if (PreferenceHelper.getPreferences().contains(totalKey)) {
                            PreferenceHelper.getPreferences().getInt(totalKey, 0)
                        } else 0
                    }
                )
            }
        }

        override fun o() {
            // While the application's adsShownOnce flag is false, this only sets the flag and
            // skips onAdDismissed. Once the flag is set, each call invokes onAdDismissed.
            if (SkyApplication.instance.adsShownOnce) {
                onAdDismissed()
            } else {
                SkyApplication.instance.adsShownOnce = true
            }
        }

        override fun q(error: ShowAdError) {
            StringTable.StringDecoder.decode(
                "",
                ""
            )
            Log.i(CounterPrefs.primaryKey, failedToShowLogMessage)
            // With the ad dropped, later show calls only log the no-ad message until a new load
            // succeeds.
            interstitialAd = null
            onAdDismissed()
        }

        override fun t() {
            Log.i(CounterPrefs.primaryKey, dismissedLogMessage)
            interstitialAd = null
            // Clears a decoded entry. A getString default of "" means a missing time entry also
            // triggers setExpiryTime.
            PreferenceHelper.putValue(
                StringTable.StringDecoder.decode(
                    "",
                    ""
                ),
                ""
            )
            val timeKey = StringTable.StringDecoder.decode(
                "",
                ""
            )
            if (PreferenceHelper.getPreferences()
                    .getString(timeKey, "") == ""
            ) {
                CounterPrefs.setExpiryTime()
            }
            // Uses the same gates as k, but reports through reportCountersAlt instead.
            if (CounterPrefs.isBelowLimits() && isFrequencyAllowed) {
                CounterPrefs.reportCountersAlt()
                val countKey = StringTable.StringDecoder.decode(
                    "",
                    ""
                )
                val currentCount = if (PreferenceHelper.getPreferences().contains(countKey)) {
                    PreferenceHelper.getPreferences().getInt(countKey, 0)
                } else 0
                PreferenceHelper.putValue(countKey, currentCount + 1)
                Log.i(
                    CounterPrefs.primaryKey,
                    StringTable.StringDecoder.decode(
                        "",
                        ""
                    ) + run {
                        val totalKey = StringTable.StringDecoder.decode(
                            "",
                            ""
                        )
                        if (PreferenceHelper.getPreferences().contains(totalKey)) {
                            PreferenceHelper.getPreferences().getInt(totalKey, 0)
                        } else 0
                    }
                )
            }
            // Requests the next ad using the activity as its context, and ignores the result.
            preloadAd(activity)
        }
    }

}
