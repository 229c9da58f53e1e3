package app.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import androidx.databinding.ViewDataBinding
import app.ads.config.CounterPrefs
import app.binding.AdMainBinding
import app.binding.AdSBBinding
import app.binding.VpnSpeedLayoutBinding
import app.prefs.PreferenceHelper
import app.state.AppState
import app.util.StringDecoder
import app.core2.s40

object NativeAdManager {
    var adUnitId = StringDecoder.decode("", "")
    var adUnitIds = mutableListOf<String>()
    var nativeAd: k7.b_2? = null
    var retryIndex = 0
    var isEnabled = true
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
        val firstCount = if (!PreferenceHelper.preferences().contains(firstKey)) 0 else PreferenceHelper.preferences().getInt(firstKey, 0)
        val secondKey = StringDecoder.decode("", "")
        val secondCount = if (!PreferenceHelper.preferences().contains(secondKey)) 0 else PreferenceHelper.preferences().getInt(secondKey, 0)
        return firstCount < 10 && secondCount < 2

    }

    fun loadAd(context: Context, failLoadCallback: (String) -> Unit, adClickCallback: () -> Unit) {
        if (adUnitId.isEmpty() || isLoading) {
            return
        }

        Log.i(CounterPrefs.primaryKey, loadLogMessage)
        isLoading = true

        val adLoader = y6.d_2.a_2(context, adUnitId).apply {
            b(ClientHandle(failLoadCallback, 0))
            d(k7.c_2.a_2().a())
            c(object : y6.c_2() {
                override fun h() {
                    isLoading = false
                }

                override fun onAdClicked() {
                    Log.i(CounterPrefs.primaryKey, clickLogMessage)

                    if (!CounterPrefs.isBelowLimits() || !canShowAd()) {
                        nativeAd = null
                        adClickCallback()
                        return
                    }
                    CounterPrefs.reportCounters()
                    // Increment the stored counter, then log the stored total
                    val countKey = StringDecoder.decode("", "")
                    val count = if (!PreferenceHelper.preferences().contains(countKey)) 0 else PreferenceHelper.preferences().getInt(countKey, 0)
                    PreferenceHelper.put(StringDecoder.decode("", ""), count + 1)
                    val builder = StringBuilder()
                    builder.append(StringDecoder.decode("", ""))
                    val totalKey = StringDecoder.decode("", "")
                    builder.append(if (PreferenceHelper.preferences().contains(totalKey)) PreferenceHelper.preferences().getInt(totalKey, 0) else 0)
                    Log.i(CounterPrefs.primaryKey, builder.toString())

                    nativeAd = null
                    adClickCallback()
                }

                override fun c(error: y6.j_2) {
                    if (adUnitIds.size > 1 && retryIndex < adUnitIds.size - 1) {
                        retryIndex++
                        adUnitId = adUnitIds[retryIndex]
                        isLoading = false
                        Log.i(CounterPrefs.primaryKey, retryLogMessage)
                        loadAd(context, failLoadCallback, adClickCallback)
                    } else {
                        isLoading = false
                        Log.i(CounterPrefs.primaryKey, failLogMessage)
                        retryIndex = 0
                        failLoadCallback("")
                    }
                }
            })
        }.a()
        adLoader.a(y6.e_2(y6.e_2.a_2()))
    }

    fun populateAd(ad: k7.b_2, parent: Activity, binding: VpnSpeedLayoutBinding) {
        val adBinding: ViewDataBinding = if (AppState.isPremium) {
            AdSBBinding.inflate(parent.layoutInflater)
        } else {
            AdMainBinding.inflate(parent.layoutInflater)
        }

        if (adBinding is AdSBBinding) {
            adBinding.adView.also { nativeAdView ->
                nativeAdView.headlineView = adBinding.adHeadline
                nativeAdView.callToActionView = adBinding.adCallToAction
                nativeAdView.iconView = adBinding.adIcon
                nativeAdView.bodyView = adBinding.adBody
                nativeAdView.mediaView = adBinding.adMedia
                nativeAdView.setNativeAd(ad)
            }
            adBinding.adHeadline.text = ad.c()
            if (ad.a() == null) {
                adBinding.adBody.visibility = View.INVISIBLE
            } else {
                adBinding.adBody.visibility = View.VISIBLE
                adBinding.adBody.text = ad.a()
            }
            if (ad.b() == null) {
                adBinding.adCallToAction.visibility = View.INVISIBLE
            } else {
                adBinding.adCallToAction.visibility = View.VISIBLE
                adBinding.adCallToAction.text = ad.b()
            }
            if (ad.d() == null) {
                adBinding.adIcon.visibility = View.GONE
            } else {
                adBinding.adIcon.setImageDrawable((ad.d() as s40?)?.b)
                adBinding.adIcon.visibility = View.VISIBLE
            }
        } else if (adBinding is AdMainBinding) {
            adBinding.adView.also { nativeAdView ->
                nativeAdView.headlineView = adBinding.adHeadline
                nativeAdView.callToActionView = adBinding.adCallToAction
                nativeAdView.iconView = adBinding.adIcon
                nativeAdView.bodyView = adBinding.adBody
                nativeAdView.mediaView = adBinding.adMedia
                nativeAdView.setNativeAd(ad)
            }
            adBinding.adHeadline.text = ad.c()
            if (ad.a() == null) {
                adBinding.adBody.visibility = View.INVISIBLE
            } else {
                adBinding.adBody.visibility = View.VISIBLE
                adBinding.adBody.text = ad.a()
            }
            if (ad.b() == null) {
                adBinding.adCallToAction.visibility = View.INVISIBLE
            } else {
                adBinding.adCallToAction.visibility = View.VISIBLE
                adBinding.adCallToAction.text = ad.b()
            }
            if (ad.d() == null) {
                adBinding.adIcon.visibility = View.GONE
            } else {
                adBinding.adIcon.setImageDrawable((ad.d() as s40?)?.b)
                adBinding.adIcon.visibility = View.VISIBLE
            }
        }
        binding.adFrame.removeAllViews()
        binding.adFrame.addView(adBinding.root)
        PreferenceHelper.put(StringDecoder.decode("", ""), "")
        if (binding.adFrame.visibility != View.VISIBLE) {
            Log.i(CounterPrefs.primaryKey, showLogMessage)
            binding.adFrame.visibility = View.VISIBLE
            if (CounterPrefs.isBelowLimits() && canShowAd()) {
                CounterPrefs.reportCountersAlt()
                // Increment the stored counter, then log the stored total
                val countKey = StringDecoder.decode("", "")
                val count = if (!PreferenceHelper.preferences().contains(countKey)) 0 else PreferenceHelper.preferences().getInt(countKey, 0)
                PreferenceHelper.put(StringDecoder.decode("", ""), count + 1)
                val builder = StringBuilder()
                builder.append(StringDecoder.decode("", ""))
                val totalKey = StringDecoder.decode("", "")
                builder.append(if (PreferenceHelper.preferences().contains(totalKey)) PreferenceHelper.preferences().getInt(totalKey, 0) else 0)
                Log.i(CounterPrefs.primaryKey, builder.toString())
            }
            nativeAd = null
        }
    }
}
