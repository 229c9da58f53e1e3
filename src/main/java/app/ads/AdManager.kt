/*
 * Loads native ads through an ad loader that moves along a list of ad unit ids on failure, and
 * renders a loaded ad into the main screen's frame. All state lives in the singleton's shared
 * fields. loading blocks overlapping requests, and index and adUnitId track the position in
 * adUnitIds. Clicks and first displays bump stored counters and report through CounterPrefs only
 * while CounterPrefs.isBelowLimits and shouldShowAd both allow it. adUnitId must be set before
 * loading, since an empty id makes the load return at once.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import app.ads2.AdListener
import app.ads2.AdLoader
import app.ads2.AdRequest
import app.ads2.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import app.binding.NativeAdBaseBinding
import app.binding.NativeAdMediaBaseBinding
import app.binding.MainScreenBaseBinding
import app.ads.config.CounterPrefs
import app.prefs.PreferenceHelper
import app.state.AppState
import app.util.StringDecoder

internal object AdManager {

    var enabled = true

    /**
     * Set when a request starts and cleared by onAdClosed or either failure branch. While it is
     * true, further load calls return without doing anything.
     */
    var loading = false
    var nativeAd: NativeAd? = null
    /**
     * Position of adUnitId within adUnitIds. Each failed load advances it by one, and it goes back
     * to 0 once the last id has failed.
     */
    var index = 0
    var adUnitId = StringDecoder.decode("", "")
    var clickLogMessage =
        StringDecoder.decode("", "")
    var showLogMessage =
        StringDecoder.decode("", "")
    var loadLogMessage =
        StringDecoder.decode("", "")
    var nextLogMessage =
        StringDecoder.decode("", "")
    var fallbackAdUnitId = StringDecoder.decode("", "")
    var adUnitIds = mutableListOf<String>()
    var exhaustedLogMessage =
        StringDecoder.decode("", "")

    var placeholderText = StringDecoder.decode("", "")

    /**
     * Reads two stored ints, each defaulting to 0 when absent, and passes only while the first is
     * below 10 and the second below 3. For example, 9 and 2 pass, while 10 and 0 or 0 and 3 do
     * not, so a fresh install with nothing stored passes.
     */
    fun shouldShowAd(): Boolean {
        val clicks = PreferenceHelper.getPreferences().getInt(StringDecoder.decode("", ""), 0)
        val prevCounter = PreferenceHelper.getPreferences().getInt(StringDecoder.decode("", ""), 0)
        return clicks < 10 && prevCounter < 3
    }

    /**
     * Starts one request for the current adUnitId. It returns silently when no id is set or a
     * request is in flight, and then neither callback fires. The final failure branch calls
     * onAdFailedToLoad with an empty string.
     */
    fun loadInterstitialAd(context: Context, onAdFailedToLoad: (Any) -> Unit, onInterstitialAdDismissed: () -> Unit) {
        if (adUnitId.isEmpty()) return
        if (loading) return
        Log.i(CounterPrefs.primaryKey, loadLogMessage)

        loading = true
        val builder = AdLoader.Builder(context, adUnitId)

        builder.forNativeAd(NativeAdLoadedCallback(onAdFailedToLoad, 2))

        val nativeAdOptions= NativeAdOptions.Builder().build()
        builder.withNativeAdOptions(nativeAdOptions)
        builder.withAdListener(object : AdListener() {
            override fun onAdClosed() {
                loading = false
            }

            // A click is counted only when both gates allow it. It reports through reportCounters,
            // writes the stored int back plus one, and logs the new value.
            override fun onAdClicked() {
                Log.i(CounterPrefs.primaryKey, clickLogMessage)
                if (CounterPrefs.isBelowLimits() && shouldShowAd()) {
                    CounterPrefs.reportCounters()
                    PreferenceHelper.putValue(StringDecoder.decode("", ""), PreferenceHelper.getPreferences().getInt(StringDecoder.decode("", ""), 0) + 1)
                    Log.i(CounterPrefs.primaryKey, StringDecoder.decode("", "") + PreferenceHelper.getPreferences().getInt(StringDecoder.decode("", ""), 0))
                }


                // Runs on every click, counted or not: the held ad is dropped and the caller's
                // dismissal callback fires.
                nativeAd = null
                onInterstitialAdDismissed()
            }

            // With three ids and index 0, the first failure moves to index 1 and the second to
            // index 2. The third finds index equal to size - 1, so it resets index to 0 and
            // reports to the caller.
            override fun onAdFailedToLoad(adError: LoadAdError) {
                // Retry with the next ad unit id until the list is exhausted
                if (adUnitIds.size > 1 && index < adUnitIds.size - 1) {
                    index += 1
                    adUnitId = adUnitIds[index]
                    // Must be cleared before the recursive call, or the loading guard at the top
                    // would return at once and no retry would run.
                    loading = false
                    Log.i(CounterPrefs.primaryKey, nextLogMessage)
                    loadInterstitialAd(context, onAdFailedToLoad, onInterstitialAdDismissed)
                } else {
                    loading = false
                    Log.i(CounterPrefs.primaryKey, exhaustedLogMessage)
                    index=0
                    onAdFailedToLoad("")
                }
            }
        })
        val adLoader=builder.build()
        StringDecoder.decode("", "")
        val adRequest=AdRequest.Builder()
        adLoader.loadAd(adRequest.build())
    }


    /**
     * AppState.isPremium selects the layout without a media view; otherwise the layout with
     * adMedia is used. Either way the ad's assets are bound and the result replaces the frame's
     * content.
     */
    fun showNativeAd(adInstance: NativeAd, activity: Activity, binding: MainScreenBaseBinding) {
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")



        val layoutInflater = activity.layoutInflater

        // The if yields a common supertype, so the when below re-checks the concrete type to reach
        // each layout's own views.
        val adBinding = if (AppState.isPremium) {
            NativeAdBaseBinding.inflate(layoutInflater)
        } else {
            val binding= NativeAdMediaBaseBinding.inflate(layoutInflater)

            binding
        }

        when {
            adBinding is NativeAdBaseBinding -> {
                val nativeAdView = adBinding.nativeAdView
                nativeAdView.headlineView = adBinding.adHeadline
                nativeAdView.callToActionView = adBinding.adCallToAction
                nativeAdView.iconView = adBinding.adAppIcon
                nativeAdView.bodyView = adBinding.adBody

                nativeAdView.setNativeAd(adInstance)

                adBinding.adHeadline.text = adInstance.headline

                // A missing body or call to action uses INVISIBLE, which keeps its space. A
                // missing icon uses GONE, which removes it.
                if (adInstance.body == null) {
                    adBinding.adBody.visibility = View.INVISIBLE
                } else {
                    adBinding.adBody.visibility = View.VISIBLE
                    adBinding.adBody.text = adInstance.body
                }

                if (adInstance.callToAction == null) {
                    adBinding.adCallToAction.visibility = View.INVISIBLE
                } else {
                    adBinding.adCallToAction.visibility = View.VISIBLE
                    adBinding.adCallToAction.text = adInstance.callToAction
                }

                if (adInstance.icon == null) {
                    adBinding.adAppIcon.visibility = View.GONE
                } else {
                    val drawableHolder = adInstance.icon
                    adBinding.adAppIcon.setImageDrawable(drawableHolder?.drawable)

                    adBinding.adAppIcon.visibility = View.VISIBLE
                }
            }

            adBinding is NativeAdMediaBaseBinding -> {
                val nativeAdView = adBinding.nativeAdView
                nativeAdView.headlineView = adBinding.adHeadline
                nativeAdView.callToActionView = adBinding.adCallToAction
                nativeAdView.iconView = adBinding.adAppIcon
                nativeAdView.bodyView = adBinding.adBody
                nativeAdView.mediaView = adBinding.adMedia

                nativeAdView.setNativeAd(adInstance)

                adBinding.adHeadline.text = adInstance.headline

                if (adInstance.body == null) {
                    adBinding.adBody.visibility = View.INVISIBLE
                } else {
                    adBinding.adBody.visibility = View.VISIBLE
                    adBinding.adBody.text = adInstance.body
                }

                if (adInstance.callToAction == null) {
                    adBinding.adCallToAction.visibility = View.INVISIBLE
                } else {
                    adBinding.adCallToAction.visibility = View.VISIBLE
                    adBinding.adCallToAction.text = adInstance.callToAction
                }

                if (adInstance.icon == null) {
                    adBinding.adAppIcon.visibility = View.GONE
                } else {
                    val drawableHolder = adInstance.icon
                    adBinding.adAppIcon.setImageDrawable(drawableHolder?.drawable)
                    adBinding.adAppIcon.visibility = View.VISIBLE
                }
            }
        }

        binding.frame.removeAllViews()
        binding.frame.addView(adBinding.root)
        PreferenceHelper.putValue(StringDecoder.decode("", ""), "")




        // Counting happens only on the change to visible. Later calls while the frame is shown
        // swap the ad view without logging or counting.
        if (binding.frame.visibility != View.VISIBLE) {
            Log.i(CounterPrefs.primaryKey, showLogMessage)

            binding.frame.visibility = View.VISIBLE

            if (CounterPrefs.isBelowLimits() && shouldShowAd()) {
                CounterPrefs.reportCountersAlt()
                PreferenceHelper.putValue(StringDecoder.decode("", ""), PreferenceHelper.getPreferences().getInt(StringDecoder.decode("", ""), 0) + 1)
                Log.i(CounterPrefs.primaryKey, StringDecoder.decode("", "") + PreferenceHelper.getPreferences().getInt(StringDecoder.decode("", ""), 0))
            }
        }
    }
}
