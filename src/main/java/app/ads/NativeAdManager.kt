/*
 * Loads a native ad for the current unit id, falling back through adUnitIds when a load fails, and
 * renders a given ad into a layout's adFrame. All state lives in this singleton: adUnitId is the
 * id in use, retryIndex is its position in adUnitIds, and isLoading rejects overlapping loads
 * until the listener clears it. Clicks and the first display of an ad both pass the same gate,
 * CounterPrefs.isBelowLimits() together with canShowAd(), before bumping a stored counter and
 * logging a total. An empty adUnitId makes loadAd return at once, so callers set it first.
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
import app.binding.NativeAdBaseBinding
import app.binding.NativeAdMediaBaseBinding
import app.binding.VpnSpeedLayoutBinding
import app.prefs.PreferenceHelper
import app.state.AppState
import app.util.StringDecoder
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

object NativeAdManager {
    var adUnitId = StringDecoder.decode("", "")
    /**
     * Fallback ids are tried in order by onAdFailedToLoad, and with fewer than two entries no
     * retry happens.
     */
    var adUnitIds = mutableListOf<String>()
    /**
     * This object sets it to null after a click and after populateAd first makes adFrame visible.
     */
    var nativeAd: NativeAd? = null
    /**
     * Index into adUnitIds of the current adUnitId; it is reset to 0 once the last fallback has
     * failed.
     */
    var retryIndex = 0
    var isEnabled = true
    /**
     * It is cleared on close, on load failure and before each retry.
     */
    var isLoading = false
    var clickLogMessage = StringDecoder.decode("", "")
    var showLogMessage = StringDecoder.decode("", "")
    var loadLogMessage = StringDecoder.decode("", "")
    var retryLogMessage = StringDecoder.decode("", "")
    var extraMessage = StringDecoder.decode("", "")
    var failLogMessage = StringDecoder.decode("", "")
    var secondExtraMessage = StringDecoder.decode("", "")

    fun canShowAd(): Boolean {
        val firstKey = StringDecoder.decode("", "")
        val firstCount = if (!PreferenceHelper.getPreferences().contains(firstKey)) 0 else PreferenceHelper.getPreferences().getInt(firstKey, 0)
        val secondKey = StringDecoder.decode("", "")
        val secondCount = if (!PreferenceHelper.getPreferences().contains(secondKey)) 0 else PreferenceHelper.getPreferences().getInt(secondKey, 0)
        // Missing keys count as 0, so 9 and 1 allow an ad, while 10 and 0, or 3 and 2, block it.
        return firstCount < 10 && secondCount < 2

    }

    fun loadAd(context: Context, failLoadCallback: (Any) -> Unit, adClickCallback: () -> Unit) {
        if (adUnitId.isEmpty() || isLoading) {
            return
        }

        Log.i(CounterPrefs.primaryKey, loadLogMessage)
        // It is set before the request is built, so any loadAd call made before a callback clears
        // it returns early.
        isLoading = true

        val adLoader = AdLoader.Builder(context, adUnitId).apply {
            forNativeAd(NativeAdLoadedCallback(failLoadCallback, 1))
            withNativeAdOptions(NativeAdOptions.Builder().build())
            withAdListener(object : AdListener() {
                override fun onAdClosed() {
                    isLoading = false
                }

                override fun onAdClicked() {
                    Log.i(CounterPrefs.primaryKey, clickLogMessage)

                    // Past the limits, the ad is still dropped and adClickCallback still runs;
                    // only the counter bump and the log are skipped.
                    if (!CounterPrefs.isBelowLimits() || !canShowAd()) {
                        nativeAd = null
                        adClickCallback()
                        return
                    }
                    CounterPrefs.reportCounters()
                    // Increment the stored counter, then log the stored total
                    val countKey = StringDecoder.decode("", "")
                    val count = if (!PreferenceHelper.getPreferences().contains(countKey)) 0 else PreferenceHelper.getPreferences().getInt(countKey, 0)
                    PreferenceHelper.putValue(StringDecoder.decode("", ""), count + 1)
                    val builder = StringBuilder()
                    builder.append(StringDecoder.decode("", ""))
                    val totalKey = StringDecoder.decode("", "")
                    builder.append(if (PreferenceHelper.getPreferences().contains(totalKey)) PreferenceHelper.getPreferences().getInt(totalKey, 0) else 0)
                    Log.i(CounterPrefs.primaryKey, builder.toString())

                    nativeAd = null
                    adClickCallback()
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    // With three ids, failures at index 0 and 1 advance to ids 1 and 2, and a
                    // failure at 2 reports through failLoadCallback and rewinds retryIndex to 0.
                    if (adUnitIds.size > 1 && retryIndex < adUnitIds.size - 1) {
                        retryIndex++
                        adUnitId = adUnitIds[retryIndex]
                        // This must be cleared before the recursive loadAd, whose isLoading check
                        // would otherwise return immediately.
                        isLoading = false
                        Log.i(CounterPrefs.primaryKey, retryLogMessage)
                        loadAd(context, failLoadCallback, adClickCallback)
                    } else {
                        isLoading = false
                        Log.i(CounterPrefs.primaryKey, failLogMessage)
                        retryIndex = 0
                        // The LoadAdError is not forwarded; the callback receives an empty string.
                        failLoadCallback("")
                    }
                }
            })
        }.build()
        // Results arrive later through the loaded callback and the listener above, not as a return
        // value.
        adLoader.loadAd(AdRequest(AdRequest.Builder()))
    }

    fun populateAd(ad: NativeAd, parent: Activity, binding: VpnSpeedLayoutBinding) {
        // The media layout is used when AppState.isPremium is true; both branches below bind the
        // same set of views.
        val adBinding: ViewDataBinding = if (AppState.isPremium) {
            NativeAdMediaBaseBinding.inflate(parent.layoutInflater)
        } else {
            NativeAdBaseBinding.inflate(parent.layoutInflater)
        }

        if (adBinding is NativeAdMediaBaseBinding) {
            adBinding.nativeAdView.also { nativeAdView ->
                nativeAdView.headlineView = adBinding.adHeadline
                nativeAdView.callToActionView = adBinding.adCallToAction
                nativeAdView.iconView = adBinding.adAppIcon
                nativeAdView.bodyView = adBinding.adBody
                nativeAdView.mediaView = adBinding.adMedia
                // Headline, call-to-action, icon, body and media views are assigned to the ad view
                // before setNativeAd, so the ad is registered with those views.
                nativeAdView.setNativeAd(ad)
            }
            adBinding.adHeadline.text = ad.headline
            // A missing body or call to action hides its view but keeps its space, while a missing
            // icon collapses the icon view.
            if (ad.body == null) {
                adBinding.adBody.visibility = View.INVISIBLE
            } else {
                adBinding.adBody.visibility = View.VISIBLE
                adBinding.adBody.text = ad.body
            }
            if (ad.callToAction == null) {
                adBinding.adCallToAction.visibility = View.INVISIBLE
            } else {
                adBinding.adCallToAction.visibility = View.VISIBLE
                adBinding.adCallToAction.text = ad.callToAction
            }
            if (ad.icon == null) {
                adBinding.adAppIcon.visibility = View.GONE
            } else {
                adBinding.adAppIcon.setImageDrawable(ad.icon?.drawable)
                adBinding.adAppIcon.visibility = View.VISIBLE
            }
        } else if (adBinding is NativeAdBaseBinding) {
            adBinding.nativeAdView.also { nativeAdView ->
                nativeAdView.headlineView = adBinding.adHeadline
                nativeAdView.callToActionView = adBinding.adCallToAction
                nativeAdView.iconView = adBinding.adAppIcon
                nativeAdView.bodyView = adBinding.adBody
                nativeAdView.mediaView = adBinding.adMedia
                nativeAdView.setNativeAd(ad)
            }
            adBinding.adHeadline.text = ad.headline
            if (ad.body == null) {
                adBinding.adBody.visibility = View.INVISIBLE
            } else {
                adBinding.adBody.visibility = View.VISIBLE
                adBinding.adBody.text = ad.body
            }
            if (ad.callToAction == null) {
                adBinding.adCallToAction.visibility = View.INVISIBLE
            } else {
                adBinding.adCallToAction.visibility = View.VISIBLE
                adBinding.adCallToAction.text = ad.callToAction
            }
            if (ad.icon == null) {
                adBinding.adAppIcon.visibility = View.GONE
            } else {
                adBinding.adAppIcon.setImageDrawable(ad.icon?.drawable)
                adBinding.adAppIcon.visibility = View.VISIBLE
            }
        }
        // Clearing the frame first keeps a single ad view in it across repeated calls.
        binding.adFrame.removeAllViews()
        binding.adFrame.addView(adBinding.root)
        PreferenceHelper.putValue(StringDecoder.decode("", ""), "")
        // Counting happens only on the change to visible, so populating a frame that is already
        // shown neither counts again nor clears nativeAd.
        if (binding.adFrame.visibility != View.VISIBLE) {
            Log.i(CounterPrefs.primaryKey, showLogMessage)
            binding.adFrame.visibility = View.VISIBLE
            if (CounterPrefs.isBelowLimits() && canShowAd()) {
                CounterPrefs.reportCountersAlt()
                // Increment the stored counter, then log the stored total
                val countKey = StringDecoder.decode("", "")
                val count = if (!PreferenceHelper.getPreferences().contains(countKey)) 0 else PreferenceHelper.getPreferences().getInt(countKey, 0)
                PreferenceHelper.putValue(StringDecoder.decode("", ""), count + 1)
                val builder = StringBuilder()
                builder.append(StringDecoder.decode("", ""))
                val totalKey = StringDecoder.decode("", "")
                builder.append(if (PreferenceHelper.getPreferences().contains(totalKey)) PreferenceHelper.getPreferences().getInt(totalKey, 0) else 0)
                Log.i(CounterPrefs.primaryKey, builder.toString())
            }
            // The reference is cleared even when the limits block the count.
            nativeAd = null
        }
    }
}
