package app.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import androidx.databinding.ViewDataBinding
import app.ads.config.CounterPrefs
import app.binding.NativeAdRecyclerLayoutBinding
import app.binding.NativeAdSecondaryBinding
import app.binding.SkyListItemBinding
import app.prefs.PreferenceHelper
import app.util.StringTable

object NativeAdManager2 {
    var adUnitId: String = StringTable.decode("", "")
    var isLoading = false
    var shouldLoad = true
    var nativeAd: k7.b_2? = null
    var adIndex = 0
    private val requestMessage = StringTable.decode("", "")
    private val retryMessage = StringTable.decode("", "")
    private val noMoreAdsMessage = StringTable.decode("", "")
    private val errorMessage = StringTable.decode("", "")
    private val loadedMessage = StringTable.decode("", "")
    private val clickMessage = StringTable.decode("", "")
    private val showMessage = StringTable.decode("", "")
    var adUnitIds: MutableList<String> = mutableListOf()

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

    fun recordImpression() {
        val prefs = PreferenceHelper.getInstance()
        if (CounterPrefs.getInstance().isBelowLimits() && canShowAd()) {
            CounterPrefs.getInstance().reportCountersAlt()
            val impressionKey = StringTable.decode("", "")
            val current = if (prefs.getPreferences().contains(impressionKey)) prefs.getPreferences().getInt(
                impressionKey,
                0
            ) else 0
            val updated = current + 1
            prefs.putValue(StringTable.decode("", ""), updated.toString())
            // Logs the stored counter as read back from the preferences
            val tag = CounterPrefs.getInstance().getPrimaryKey()
            val label = StringTable.decode("", "")
            val countKey = StringTable.decode("", "")
            Log.i(
                tag,
                label + (if (prefs.getPreferences().contains(countKey)) prefs.getPreferences()
                    .getInt(countKey, 0) else 0)
            )
        }
    }

    fun loadAd(
        activity: Context,
        errorListener: (String) -> Unit,
        clickListener: () -> Unit)
    {
        if (adUnitId.isNotEmpty() && !isLoading) {
            Log.i(CounterPrefs.getInstance().getPrimaryKey(), requestMessage)
            isLoading = true
            val builder =
                y6.d_2.a_2(activity, adUnitId).b { ad ->
                    nativeAd = ad
                    isLoading = false
                    Log.i(CounterPrefs.getInstance().getPrimaryKey(), loadedMessage)
                    errorListener("")
                }
                    .d(k7.c_2.a_2().a())

            builder.c(object : y6.c_2() {
                override fun h() {
                    isLoading = false
                }

                override fun c(error: y6.j_2) {
                    if (adUnitIds.size > 1 && adIndex < adUnitIds.size - 1) {
                        adIndex++
                        adUnitId = adUnitIds[adIndex]
                        isLoading = false
                        Log.i(CounterPrefs.getInstance().getPrimaryKey(), retryMessage)
                        loadAd(activity, errorListener, clickListener)
                    } else {
                        isLoading = false
                        Log.i(CounterPrefs.getInstance().getPrimaryKey(), noMoreAdsMessage)
                        adIndex = 0
                        errorListener("")
                    }
                }

                override fun onAdClicked() {
                    Log.i(CounterPrefs.getInstance().getPrimaryKey(), clickMessage)
                    if (CounterPrefs.getInstance().isBelowLimits()) {
                        if (canShowAd()) {
                            CounterPrefs.getInstance().reportCounters()
                            val prefs = PreferenceHelper.getInstance()
                            val clickKey = StringTable.decode("", "")
                            val clicks =
                                if (prefs.getPreferences().contains(clickKey)) prefs.getPreferences()
                                    .getInt(clickKey, 0) else 0
                            prefs.putValue(StringTable.decode("", ""), (clicks + 1).toString())
                            val tag = CounterPrefs.getInstance().getPrimaryKey()
                            val label = StringTable.decode("", "")
                            val countKey = StringTable.decode("", "")
                            Log.i(
                                tag,
                                label + (if (prefs.getPreferences().contains(countKey)) prefs.getPreferences()
                                    .getInt(countKey, 0) else 0)
                            )
                        }
                    }
                    nativeAd = null
                    clickListener()
                }
            })
            val adLoader = builder.a()
            adLoader.a(y6.e_2(y6.e_2.a_2()))
        }
    }

    fun populateNativeAdView(
        nativeAd: k7.b_2,
        binding: ViewDataBinding
    ) {
        val adBinding = binding as NativeAdSecondaryBinding
        adBinding.nativeAdView.setHeadlineView(adBinding.bodyText)
        adBinding.nativeAdView.setCallToActionView(adBinding.callToActionButton)
        adBinding.nativeAdView.setIconView(adBinding.appIcon)
        adBinding.nativeAdView.setBodyView(adBinding.headlineText)
        adBinding.nativeAdView.setMediaView(adBinding.mediaView)
        adBinding.nativeAdView.setNativeAd(nativeAd)
        adBinding.bodyText.text = nativeAd.c()

        if (nativeAd.a() == null) {
            adBinding.headlineText.visibility = View.INVISIBLE
        } else {
            adBinding.headlineText.visibility = View.VISIBLE
            adBinding.headlineText.text = nativeAd.a()
        }

        if (nativeAd.b() == null) {
            adBinding.callToActionButton.visibility = View.INVISIBLE
        } else {
            adBinding.callToActionButton.visibility = View.VISIBLE
            adBinding.callToActionButton.text = nativeAd.b()
        }

        if (nativeAd.d() == null) {
            adBinding.appIcon.visibility = View.GONE
        } else {
            adBinding.appIcon.setImageDrawable((nativeAd.d() as d8.s40?)?.b)
            adBinding.appIcon.visibility = View.VISIBLE
        }
    }

    fun showNativeAd(
        nativeAd: k7.b_2,
        activity: Activity,
        viewBinding: ViewDataBinding)
    {
        if (viewBinding is SkyListItemBinding) {
            val binding = NativeAdSecondaryBinding.inflate(activity.layoutInflater)
            populateNativeAdView(nativeAd, binding)
            viewBinding.mAdContainer.removeAllViews()
            viewBinding.mAdContainer.addView(binding.root)
            PreferenceHelper.getInstance().putValue(StringTable.decode("", ""), "")
            if (viewBinding.mAdContainer.visibility != View.VISIBLE) {
                Log.i(CounterPrefs.getInstance().getPrimaryKey(), showMessage)
                viewBinding.mAdContainer.visibility = View.VISIBLE
                recordImpression()
                this.nativeAd = null
            }
        }
        if (viewBinding is NativeAdRecyclerLayoutBinding) {
            val binding = NativeAdSecondaryBinding.inflate(activity.layoutInflater)
            populateNativeAdView(nativeAd, binding)
            viewBinding.adContainer.removeAllViews()
            viewBinding.adContainer.addView(binding.root)
            PreferenceHelper.getInstance().putValue(StringTable.decode("", ""), "")
            if (viewBinding.adContainer.visibility != View.VISIBLE) {
                Log.i(CounterPrefs.getInstance().getPrimaryKey(), showMessage)
                viewBinding.adContainer.visibility = View.VISIBLE
                recordImpression()
                this.nativeAd = null
            }
        }
    }

    private const val MAX_DISPLAY = 10
    private const val MAX_CLICKS = 2
}
