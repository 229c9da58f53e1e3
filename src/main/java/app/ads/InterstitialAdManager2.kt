package app.ads

import android.content.Context
import android.util.Log
import app.ads.config.CounterPrefs
import app.prefs.PreferenceHelper
import app.util.StringTable

object InterstitialAdManager2 {
    var cachedMessage: String     = StringTable.decode("", "")
    var adUnitId: String          = StringTable.decode("", "")
    var isLoading: Boolean        = false
    var shouldLoad: Boolean       = true
    var interstitialAd: g7.a_2? = null
    private val requestMessage    = StringTable.decode("", "")
    private val retryMessage      = StringTable.decode("", "")
    private val noMoreAdsMessage  = StringTable.decode("", "")
    private val loadedMessage     = StringTable.decode("", "")
    private val showMessage       = StringTable.decode("", "")
    private val dismissMessage    = StringTable.decode("", "")
    private val clickMessage      = StringTable.decode("", "")
    private val failMessage       = StringTable.decode("", "")

    var adUnitIds: MutableList<String> = mutableListOf()
    var adIndex: Int = 0


    fun canShowAd(): Boolean {
        val prefs = PreferenceHelper.getInstance()
        val impressionKey = StringTable.decode("", "")
        val impressions = if (prefs.getPreferences().contains(impressionKey)) prefs.getPreferences()
            .getInt(impressionKey, 0) else 0
        val clickKey = StringTable.decode("", "")
        val clicks = if (prefs.getPreferences().contains(clickKey)) prefs.getPreferences()
            .getInt(clickKey, 0) else 0
        return impressions < MAX_DISPLAY && clicks < MAX_CLICKS
    }


    fun loadInterstitial(context: Context, postDelayed: (Int) -> Unit) {
        if (adUnitId.isNotEmpty() && !isLoading) {
            Log.i(CounterPrefs.getInstance().getPrimaryKey(), requestMessage)
            isLoading = true
            g7.a_2.b(
                context,
                adUnitId,
                y6.e_2(y6.e_2.a_2()),
                object : g7.b_2() {
                    override fun a(error: y6.j_2) {
                        if (adUnitIds.size > 1 && adIndex < adUnitIds.size - 1) {
                            adIndex++
                            adUnitId = adUnitIds[adIndex]
                            isLoading = false
                            Log.i(CounterPrefs.getInstance().getPrimaryKey(), retryMessage)
                            loadInterstitial(context, postDelayed)
                        } else {
                            interstitialAd = null
                            isLoading = false
                            Log.i(CounterPrefs.getInstance().getPrimaryKey(), noMoreAdsMessage)
                            adIndex = 0
                            postDelayed(-1)
                        }
                    }

                    override fun b(ad: Any) {
                        interstitialAd = ad as g7.a_2
                        isLoading = false
                        Log.i(CounterPrefs.getInstance().getPrimaryKey(), loadedMessage)
                        // Timestamp 50 minutes from now
                        PreferenceHelper.getInstance().putValue(
                            StringTable.decode("", ""),
                            (System.currentTimeMillis() + 50 * 60 * 1000).toString()
                        )
                        postDelayed(1)
                    }
                }
            )
        }
    }

    private const val MAX_DISPLAY     = 10
    private const val MAX_CLICKS      = 3
}
