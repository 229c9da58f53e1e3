/*
 * Loads and displays one native ad at a time, using the same unit-id fallback as the interstitial
 * code. loadAd builds an AdLoader whose native-ad handler stores the ad and passes it to onResult.
 * Its listener retries with the next id on failure and passes an empty string once every id has
 * failed. showInContainer inflates a NativeAdSecondaryBinding, fills it through populateAdView and
 * places it in one of two container bindings. A click, and the first time a container becomes
 * visible, both pass the CounterPrefs.isBelowLimits and shouldShowAd gate before stored counters
 * change.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import androidx.databinding.ViewDataBinding
import app.ads.config.CounterPrefs
import app.ads2.AdListener
import app.ads2.AdLoader
import app.ads2.AdRequest
import app.ads2.LoadAdError
import app.binding.NativeAdRecyclerLayoutBinding
import app.binding.NativeAdSecondaryBinding
import app.binding.SkyListItemBinding
import app.prefs.PreferenceHelper
import app.util.StringTable
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

object NativeAds {
    /**
     * Guards loadAd against overlapping loads; it is cleared on load, on failure and on close.
     */
    var isLoading = false
    var nativeAd: NativeAd? = null
    var adUnitIndex = 0
    var adUnitId = StringTable.StringDecoder.decode("", "")
    var isEnabled = true
    var logLoadStartMessage = StringTable.StringDecoder.decode("", "")
    var logNextUnitMessage = StringTable.StringDecoder.decode("", "")
    var logNoMoreUnitsMessage = StringTable.StringDecoder.decode("", "")
    var logLoadedMessage = StringTable.StringDecoder.decode("", "")
    var logShowMessage = StringTable.StringDecoder.decode("", "")
    var logClickMessage = StringTable.StringDecoder.decode("", "")
    var logNativeShownMessage = StringTable.StringDecoder.decode("", "")
    /**
     * Fallback order of unit ids, walked by adUnitIndex; with one id a failure ends the load at
     * once.
     */
    var adUnitIds = mutableListOf<String>()

    @JvmStatic
    fun showAdIfAllowed() {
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

    @JvmStatic
    fun shouldShowAd(): Boolean {
        val interstitialLimitKey = StringTable.StringDecoder.decode("", "")
        val dailyLimitKey = StringTable.StringDecoder.decode("", "")

        val interstitialAdCount = if (!PreferenceHelper.getPreferences().contains(interstitialLimitKey)) 0 else PreferenceHelper.getPreferences().getInt(interstitialLimitKey, 0)
        val dailyAdCount = if (!PreferenceHelper.getPreferences().contains(dailyLimitKey)) 0 else PreferenceHelper.getPreferences().getInt(dailyLimitKey, 0)

        return interstitialAdCount < 30 && dailyAdCount < 6
    }

    @JvmStatic
    fun populateAdView(ad: NativeAd, binding: ViewDataBinding) {
        // The cast throws ClassCastException for any other binding type; showInContainer always
        // passes a NativeAdSecondaryBinding.
        val nativeAdBinding = binding as NativeAdSecondaryBinding
        val adView: NativeAdView = nativeAdBinding.nativeAdView

        // The asset views are registered on NativeAdView before setNativeAd, so the Google Mobile
        // Ads SDK knows which view shows each asset.
        adView.headlineView = nativeAdBinding.headlineText
        adView.callToActionView = nativeAdBinding.callToActionButton
        adView.iconView = nativeAdBinding.appIcon
        adView.bodyView = nativeAdBinding.bodyText
        adView.mediaView = nativeAdBinding.mediaView
        adView.setNativeAd(ad)

        nativeAdBinding.headlineText.text = ad.headline

        // A missing body or call-to-action keeps its space with INVISIBLE, while a missing icon
        // uses GONE so the layout closes the gap.
        if (ad.body == null) {
            nativeAdBinding.bodyText.visibility = View.INVISIBLE
        } else {
            nativeAdBinding.bodyText.visibility = View.VISIBLE
            nativeAdBinding.bodyText.text = ad.body
        }

        if (ad.callToAction == null) {
            nativeAdBinding.callToActionButton.visibility = View.INVISIBLE
        } else {
            nativeAdBinding.callToActionButton.visibility = View.VISIBLE
            nativeAdBinding.callToActionButton.text = ad.callToAction
        }

        if (ad.icon == null) {
            nativeAdBinding.appIcon.visibility = View.GONE
        } else {
            nativeAdBinding.appIcon.setImageDrawable(ad.icon?.drawable)
            nativeAdBinding.appIcon.visibility = View.VISIBLE
        }
    }

    @JvmStatic
    fun loadAd(context: Context, onResult: (Any) -> Unit, onClicked: () -> Unit) {
        if (adUnitId.length != 0 && !isLoading) {
            Log.i(CounterPrefs.primaryKey, logLoadStartMessage)
            isLoading = true

            val adLoader = AdLoader.Builder(context, adUnitId).forNativeAd { ad ->
                StringTable.StringDecoder.decode("", "")
                nativeAd = ad
                isLoading = false
                Log.i(CounterPrefs.primaryKey, logLoadedMessage)
                onResult(ad)
            }.withAdListener(object : AdListener() {
                override fun onAdClosed() {
                    // Only clears isLoading; the stored nativeAd is kept.
                    isLoading = false
                }

                // After a click, counting follows the usual gate, and then the ad is dropped, so
                // showing another needs a new load.
                override fun onAdClicked() {
                    Log.i(CounterPrefs.primaryKey, logClickMessage)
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
                    nativeAd = null
                    onClicked()
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    StringTable.StringDecoder.decode("", "")

                    // With two ids, the first failure loads the second; a second failure resets
                    // the index to 0 and reports an empty string.
                    if (adUnitIds.size > 1 && adUnitIndex < adUnitIds.size - 1) {
                        adUnitIndex++
                        adUnitId = adUnitIds[adUnitIndex]
                        // Cleared before the retry, because loadAd returns at once while isLoading
                        // is true.
                        isLoading = false
                        Log.i(CounterPrefs.primaryKey, logNextUnitMessage)
                        loadAd(context, onResult, onClicked)
                    } else {
                        isLoading = false
                        Log.i(CounterPrefs.primaryKey, logNoMoreUnitsMessage)
                        adUnitIndex = 0
                        onResult("")
                    }
                }
            }).withNativeAdOptions(NativeAdOptions.Builder().build()).build()

            StringTable.StringDecoder.decode("", "")
            // The result is delivered later through the handlers above and never during this call.
            adLoader.loadAd(AdRequest.Builder().build())
        }
    }

    @JvmStatic
    fun showInContainer(ad: NativeAd, activity: Activity, binding: ViewDataBinding) {
        StringTable.StringDecoder.decode("", "")
        StringTable.StringDecoder.decode("", "")

        if (binding is SkyListItemBinding) {
            val nativeView = NativeAdSecondaryBinding.inflate(activity.layoutInflater)
            populateAdView(ad, nativeView)

            val itemBinding = binding as SkyListItemBinding
            itemBinding.nativeAdContainer.removeAllViews()
            itemBinding.nativeAdContainer.addView(nativeView.root)

            // One stored string is blanked every time an ad is placed, whether or not the
            // container was already visible.
            PreferenceHelper.putValue(StringTable.StringDecoder.decode("", ""), "")

            if (itemBinding.nativeAdContainer.visibility != View.VISIBLE) {
                Log.i(CounterPrefs.primaryKey, logNativeShownMessage)
                itemBinding.nativeAdContainer.visibility = View.VISIBLE
                showAdIfAllowed()
                nativeAd = null
            }
        }

        // A separate check rather than an else, so each binding type is tested on its own.
        if (binding is NativeAdRecyclerLayoutBinding) {
            val nativeView = NativeAdSecondaryBinding.inflate(activity.layoutInflater)
            populateAdView(ad, nativeView)

            val recyclerBinding = binding as NativeAdRecyclerLayoutBinding
            recyclerBinding.adContainer.removeAllViews()
            recyclerBinding.adContainer.addView(nativeView.root)

            PreferenceHelper.putValue(StringTable.StringDecoder.decode("", ""), "")

            if (recyclerBinding.adContainer.visibility != View.VISIBLE) {
                Log.i(CounterPrefs.primaryKey, logNativeShownMessage)
                recyclerBinding.adContainer.visibility = View.VISIBLE
                showAdIfAllowed()
                nativeAd = null
            }
        }
    }
}
