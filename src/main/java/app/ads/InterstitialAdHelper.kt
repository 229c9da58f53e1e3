/*
 * Top-level state and a loader for an interstitial ad. loadAd requests an ad for adUnitId, and on
 * failure steps through adUnitIds one index at a time, calling itself again until a load succeeds
 * or the list is spent. The caller receives 1 on success or -1 when every unit has failed. All of
 * these top-level vars are shared by everything in the package that uses them. isFrequencyAllowed
 * reads preference counters against caps of 10 per session and 3 per day.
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
import app.text.StringTable
import java.util.ArrayList

/**
 * Blocks overlapping loads. Each load callback clears it before any retry.
 */
var loading: Boolean = false
var interstitialAd: InterstitialAd? = null
var retryIndex: Int = 0
var adUnitId =
    StringTable.StringDecoder.decode("", "")
var enabled: Boolean = true
var noAdLogMessage =
    StringTable.StringDecoder.decode("", "")
var loadStartLogMessage = StringTable.StringDecoder.decode("", "")
var nextAdLogMessage = StringTable.StringDecoder.decode(
    "",
    ""
)
var allFailedLogMessage = StringTable.StringDecoder.decode(
    "",
    ""
)
var loadedLogMessage = StringTable.StringDecoder.decode("", "")
var showedLogMessage = StringTable.StringDecoder.decode("", ""
)
var showingLogMessage = StringTable.StringDecoder.decode("", ""
)
var dismissedLogMessage = StringTable.StringDecoder.decode("", ""
)
var failedToShowLogMessage = StringTable.StringDecoder.decode(
    "",
    ""
)
var adUnitIds: MutableList<String> = ArrayList()
/**
 * Missing keys count as 0, and the result is true only when session < 10 and daily < 3. For
 * example, a session count of 10 blocks even if the daily count is 0.
 */
val isFrequencyAllowed: Boolean
    get() {
        var key = StringTable.StringDecoder.decode(
            "",
            ""
        )
        val sessionCount = if (PreferenceHelper.getPreferences().contains(key)) {
            PreferenceHelper.getPreferences().getInt(key, 0)
        } else {
            0
        }
        key = StringTable.StringDecoder.decode(
            "",
            ""
        )
        val dailyCount = if (PreferenceHelper.getPreferences().contains(key)) {
            PreferenceHelper.getPreferences().getInt(key, 0)
        } else {
            0
        }
        return sessionCount < 10 && dailyCount < 3
    }


fun loadAd(context: Context, onAdLoaded: (status: Int) -> Unit) {
    // When adUnitId is empty or a load is already running, nothing happens and onAdLoaded is never
    // called.
    if (adUnitId.isNotEmpty() && !loading) {
        Log.i(CounterPrefs.primaryKey, loadStartLogMessage)
        loading = true
        InterstitialAd.load(
            context,
            adUnitId,
            AdRequest(AdRequest.Builder()),
            object : AdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    StringTable.StringDecoder.decode(
                        "",
                        ""
                    )
                    // This is the final branch: it runs when there is at most one id or retryIndex
                    // is at the last index. With 2 ids, a failure at index 0 retries index 1, and
                    // a second failure ends here with -1.
                    if (adUnitIds.size <= 1 || retryIndex >= adUnitIds.size - 1) {
                        interstitialAd = null
                        loading = false
                        Log.i(CounterPrefs.primaryKey, allFailedLogMessage)
                        retryIndex = 0
                        onAdLoaded(-1)
                        return
                    }
                    retryIndex += 1
                    adUnitId = adUnitIds.get(retryIndex)
                    // Cleared before the recursive call so that the nested loadAd passes its
                    // guard.
                    loading = false
                    Log.i(CounterPrefs.primaryKey, nextAdLogMessage)
                    loadAd(context, onAdLoaded)
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    StringTable.StringDecoder.decode(
                        "",
                        ""
                    )
                    interstitialAd = ad
                    loading = false
                    Log.i(CounterPrefs.primaryKey, loadedLogMessage)
                    // Before reporting success, writes the current time plus 3,000,000 ms, as a
                    // string, under a decoded key.
                    PreferenceHelper.putValue(
                        StringTable.StringDecoder.decode(
                            "",
                            ""
                        ),
                        (System.currentTimeMillis() + 3000000L).toString()
                    )
                    onAdLoaded(1)
                }
            })
    }
}
