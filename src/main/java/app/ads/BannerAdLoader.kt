/*
 * Loads one banner AdView for the current ad unit and tells the caller whether it loaded. On a
 * load failure it moves to the next entry in adUnitIds, and once the list is spent it resets to
 * the primary unit. The shared loading flag keeps two loads from running at once, and retryIndex
 * records how far through adUnitIds the current load has gone. A click and a release each add to a
 * preference counter and report through CounterPrefs, but only while CounterPrefs.isBelowLimits()
 * and isFrequencyAllowed both hold. BannerAdListener callbacks write their results back into this
 * object's shared fields.
 */
package app.ads

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import app.ads.config.CounterPrefs
import app.ads2.AdListener
import app.ads2.AdRequest
import app.ads2.AdSize
import app.ads2.AdView
import app.ads2.LoadAdError
import app.prefs.PreferenceHelper
import app.text.StringTable

object BannerAdLoader {

    /**
     * Ad unit used by the next load. If it is empty, loadAd returns without loading anything. The
     * listener replaces it through setAdUnitId on retries, on the final failure and on success.
     */
    private var adUnitId = StringTable.StringDecoder.decode(
        "",
        ""
    )

    /**
     * True from the moment loadAd starts until a listener callback clears it. Any loadAd call made
     * while it is true is ignored.
     */
    var loading = false
    var enabled = true
    /**
     * Set only when a load succeeds, and cleared by the final failure and by release.
     */
    var bannerAd: AdView? = null
    /**
     * Position in adUnitIds of the unit being tried, where 0 is the primary unit.
     */
    var retryIndex = 0
    /**
     * Order in which ad units are tried. The listener reads element 0 on every success and on
     * every final failure.
     */
    var adUnitIds = mutableListOf<String>()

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

    var shownLogMessage = StringTable.StringDecoder.decode(
        "",
        ""
    )

    var clickedLogMessage = StringTable.StringDecoder.decode(
        "",
        ""
    )

    var dismissedLogMessage = StringTable.StringDecoder.decode(
        "",
        ""
    )

    /**
     * A key missing from preferences counts as 0, so with nothing stored the gate is open. For
     * example, session 9 and daily 2 pass, while session 10 or daily 3 close it.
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

            return sessionCount < 10 && dailyCount < 3
        }

    @SuppressLint("MissingPermission")
    fun loadAd(
        context: Context,
        onAdClicked: () -> Unit,
        onResult: (success: Boolean) -> Unit
    ) {
        // Returns without calling onResult when no unit is set or a load is already running.
        if (adUnitId.isEmpty() || loading) return

        val adView = AdView(context)
        adView.setAdSize( AdSize.BANNER)
        adView.setAdUnitId(adUnitId)
        // Set before the request so that any reentrant loadAd made during it is rejected.
        loading = true

        Log.i(CounterPrefs.primaryKey, loadStartLogMessage)

        val adRequest = AdRequest(AdRequest.Builder())
        StringTable.StringDecoder.decode("", "")
        // Each attempt gets a fresh listener that carries the same callbacks and this AdView, so a
        // retry can rebuild the request unchanged.
        adView.adListener = BannerAdListener(onAdClicked, context, onResult, adView)
        adView.loadAd(adRequest)
    }

    /**
     * Drops the held banner and overwrites a decoded preference entry. It then counts the event
     * under the same gates as a click, but reports through reportCountersAlt.
     */
    fun release(adView: AdView){
        bannerAd = null
        PreferenceHelper.putValue(StringTable.StringDecoder.decode("", ""), "")
        if (CounterPrefs.isBelowLimits() && isFrequencyAllowed) {
            CounterPrefs.reportCountersAlt()
            val countKey = StringTable.StringDecoder.decode(
                "",
                ""
            )
            // Read, add one, write back: a stored 4 becomes 5, and a missing key becomes 1.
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
                    // The log line ends with a separately decoded total counter, which reads as 0
                    // when the key is absent.
                    val total = StringTable.StringDecoder.decode(
                        "",
                        ""
                    )
                    if (PreferenceHelper.getPreferences().contains(total)) {
                        PreferenceHelper.getPreferences().getInt(total, 0)
                    } else 0
                }
            )
        }
        Log.i(CounterPrefs.primaryKey, dismissedLogMessage)
    }

    fun setAdUnitId(id: String){
        adUnitId = id
    }

    class BannerAdListener(
        val onAdClicked: () -> Unit,
        val context: Context,
        val onResult: (success: Boolean) -> Unit,
        val adView: AdView
    ) : AdListener() {

        override fun onAdFailedToLoad(error: LoadAdError) {
            StringTable.StringDecoder.decode(
                "",
                ""
            )
            // Retries only while a later unit remains. With 3 ids at retryIndex 1, it moves to
            // index 2 and loads again; a failure at index 2 takes the else branch.
            if (adUnitIds.size > 1 && retryIndex < adUnitIds.size - 1) {
                retryIndex++
                val nextAdUnitId = adUnitIds[retryIndex]
                setAdUnitId(nextAdUnitId)
                // Must be cleared before the nested loadAd call, or that call's guard would return
                // at once.
                loading = false
                Log.i(CounterPrefs.primaryKey, nextAdLogMessage)
                loadAd(context, onAdClicked, onResult)
            } else {
                bannerAd = null
                loading = false
                Log.i(CounterPrefs.primaryKey, allFailedLogMessage)
                // Resetting to the primary unit makes the next external loadAd start at the head
                // of the list.
                retryIndex = 0
                setAdUnitId(adUnitIds[0])
                onResult(false)
            }
        }

        override fun onAdLoaded() {
            setAdUnitId(adUnitIds[0])
            bannerAd = adView
            // Stores the current time plus 3,000,000 ms (50 minutes), as a string, under a decoded
            // key.
            PreferenceHelper.putValue(StringTable.StringDecoder.decode(
                "",
                ""
            ), (System.currentTimeMillis() + 3000000L).toString())
            loading = false
            Log.i(CounterPrefs.primaryKey, loadedLogMessage)
            onResult(true)
        }

        override fun onAdClicked() {
            // Same gate as release, but this path reports through reportCounters.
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
                        val total = StringTable.StringDecoder.decode(
                            "",
                            ""
                        )
                        if (PreferenceHelper.getPreferences().contains(total)) {
                            PreferenceHelper.getPreferences().getInt(total, 0)
                        } else 0
                    }
                )
            }
            Log.i(CounterPrefs.primaryKey, clickedLogMessage)
            // Invoke the callback property, not this override
            onAdClicked.invoke()
        }

    }
}
