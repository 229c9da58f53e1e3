/*
 * Loads a native ad through an AdLoader, retrying with the next id in adUnitIds on failure, and
 * renders it into one of two host binding types. The loaded ad, the loading flag and the fallback
 * index are singleton fields shared by every caller. A caller runs loadAd first and, once its
 * callback receives an ad, passes that ad to showNativeAd, which fills a fresh secondary layout
 * through populateNativeAdView. Impressions are counted when a container first becomes visible,
 * and clicks in onAdClicked. Both counts are held in the preferences and are gated by canShowAd
 * and CounterPrefs.isBelowLimits.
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

object NativeAdManager2 {
    var adUnitId: String = StringTable.decode("", "")
    var isLoading = false
    var shouldLoad = true
    var nativeAd: NativeAd? = null
    var adIndex = 0
    private val requestMessage = StringTable.decode("", "")
    private val retryMessage = StringTable.decode("", "")
    private val noMoreAdsMessage = StringTable.decode("", "")
    private val errorMessage = StringTable.decode("", "")
    private val loadedMessage = StringTable.decode("", "")
    private val clickMessage = StringTable.decode("", "")
    private val showMessage = StringTable.decode("", "")
    /**
     * Fallback ids tried in order after a failure, indexed by adIndex.
     */
    var adUnitIds: MutableList<String> = mutableListOf()

    /**
     * Absent keys count as 0. With the caps of 10 and 2, one stored click still gives true, but a
     * second click makes the result false.
     */
    fun canShowAd(): Boolean {
        val prefs = PreferenceHelper
        val impressionKey = StringTable.decode("", "")
        val impressions = if (prefs.getPreferences().contains(impressionKey)) prefs.getPreferences()
            .getInt(impressionKey, 0) else 0
        val clickKey = StringTable.decode("", "")
        val clicks = if (prefs.getPreferences().contains(clickKey)) prefs.getPreferences()
            .getInt(clickKey, 0) else 0
        return impressions < MAX_DISPLAY && clicks < MAX_CLICKS
    }

    /**
     * The counter is only bumped while both limit checks pass, so once a cap is reached further
     * impressions leave the stored values unchanged.
     */
    fun recordImpression() {
        val prefs = PreferenceHelper
        if (CounterPrefs.isBelowLimits() && canShowAd()) {
            CounterPrefs.reportCountersAlt()
            val impressionKey = StringTable.decode("", "")
            val current = if (prefs.getPreferences().contains(impressionKey)) prefs.getPreferences().getInt(
                impressionKey,
                0
            ) else 0
            // A missing key starts from 0, so the first counted impression stores 1.
            val updated = current + 1
            prefs.putValue(StringTable.decode("", ""), updated)
            // Logs the stored counter as read back from the preferences
            val tag = CounterPrefs.primaryKey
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
        errorListener: (Any) -> Unit,
        clickListener: () -> Unit)
    {
        // A blank id or a request in flight makes the call a no-op, and none of the listeners
        // runs.
        if (adUnitId.isNotEmpty() && !isLoading) {
            Log.i(CounterPrefs.primaryKey, requestMessage)
            isLoading = true
            val builder =
                AdLoader.Builder(activity, adUnitId).forNativeAd { ad ->
                    nativeAd = ad
                    isLoading = false
                    Log.i(CounterPrefs.primaryKey, loadedMessage)
                    // The same callback receives the NativeAd on success and a String when every
                    // fallback id has failed, so callers tell the outcomes apart by the argument's
                    // type.
                    errorListener(ad)
                }
                    .withNativeAdOptions(NativeAdOptions.Builder().build())

            builder.withAdListener(object : AdListener() {
                override fun onAdClosed() {
                    isLoading = false
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    // With three ids, failures advance adIndex from 0 to 1 to 2, and a failure at
                    // index 2 reaches the else branch.
                    if (adUnitIds.size > 1 && adIndex < adUnitIds.size - 1) {
                        adIndex++
                        adUnitId = adUnitIds[adIndex]
                        // Cleared before recursing so that the guard in loadAd lets the retry
                        // through.
                        isLoading = false
                        Log.i(CounterPrefs.primaryKey, retryMessage)
                        loadAd(activity, errorListener, clickListener)
                    } else {
                        isLoading = false
                        Log.i(CounterPrefs.primaryKey, noMoreAdsMessage)
                        adIndex = 0
                        // Reports the final failure through the same callback used for a loaded
                        // ad, after the index has been reset so a later call starts the list
                        // again.
                        errorListener("")
                    }
                }

                override fun onAdClicked() {
                    Log.i(CounterPrefs.primaryKey, clickMessage)
                    // A click is counted only while both CounterPrefs.isBelowLimits and canShowAd
                    // allow it, but the steps after this block run for every click.
                    if (CounterPrefs.isBelowLimits()) {
                        if (canShowAd()) {
                            CounterPrefs.reportCounters()
                            val prefs = PreferenceHelper
                            val clickKey = StringTable.decode("", "")
                            val clicks =
                                if (prefs.getPreferences().contains(clickKey)) prefs.getPreferences()
                                    .getInt(clickKey, 0) else 0
                            prefs.putValue(StringTable.decode("", ""), clicks + 1)
                            val tag = CounterPrefs.primaryKey
                            val label = StringTable.decode("", "")
                            val countKey = StringTable.decode("", "")
                            Log.i(
                                tag,
                                label + (if (prefs.getPreferences().contains(countKey)) prefs.getPreferences()
                                    .getInt(countKey, 0) else 0)
                            )
                        }
                    }
                    // The cached ad is dropped on every click, whether or not it was counted, so
                    // the caller has to load again before showing another ad.
                    nativeAd = null
                    clickListener()
                }
            })
            val adLoader = builder.build()
            adLoader.loadAd(AdRequest(AdRequest.Builder()))
        }
    }

    fun populateNativeAdView(
        nativeAd: NativeAd,
        binding: ViewDataBinding
    ) {
        // The cast throws ClassCastException for any other binding type, so callers must pass the
        // secondary native layout.
        val adBinding = binding as NativeAdSecondaryBinding
        // The asset views are registered with the NativeAdView before setNativeAd, so the ad is
        // attached to views it already knows.
        adBinding.nativeAdView.setHeadlineView(adBinding.headlineText)
        adBinding.nativeAdView.setCallToActionView(adBinding.callToActionButton)
        adBinding.nativeAdView.setIconView(adBinding.appIcon)
        adBinding.nativeAdView.setBodyView(adBinding.bodyText)
        adBinding.nativeAdView.setMediaView(adBinding.mediaView)
        adBinding.nativeAdView.setNativeAd(nativeAd)
        adBinding.headlineText.text = nativeAd.headline

        if (nativeAd.body == null) {
            // INVISIBLE keeps the body's space in the layout, so the surrounding views do not
            // shift when an ad has no body.
            adBinding.bodyText.visibility = View.INVISIBLE
        } else {
            adBinding.bodyText.visibility = View.VISIBLE
            adBinding.bodyText.text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            adBinding.callToActionButton.visibility = View.INVISIBLE
        } else {
            adBinding.callToActionButton.visibility = View.VISIBLE
            adBinding.callToActionButton.text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            // GONE removes the icon from the layout, unlike the body and button, which keep their
            // space when empty.
            adBinding.appIcon.visibility = View.GONE
        } else {
            adBinding.appIcon.setImageDrawable(nativeAd.icon?.drawable)
            adBinding.appIcon.visibility = View.VISIBLE
        }
    }

    /**
     * The two type checks are independent, so a binding of any other type leaves the screen and
     * the counters untouched.
     */
    fun showNativeAd(
        nativeAd: NativeAd,
        activity: Activity,
        viewBinding: ViewDataBinding)
    {
        if (viewBinding is SkyListItemBinding) {
            // A new secondary layout is inflated on each call and replaces whatever the container
            // held before.
            val binding = NativeAdSecondaryBinding.inflate(activity.layoutInflater)
            populateNativeAdView(nativeAd, binding)
            viewBinding.nativeAdContainer.removeAllViews()
            viewBinding.nativeAdContainer.addView(binding.root)
            PreferenceHelper.putValue(StringTable.decode("", ""), "")
            // An impression is counted only when the container changes from hidden to visible.
            // Showing into an already visible container swaps the content but neither counts an
            // impression nor clears the cached ad.
            if (viewBinding.nativeAdContainer.visibility != View.VISIBLE) {
                Log.i(CounterPrefs.primaryKey, showMessage)
                viewBinding.nativeAdContainer.visibility = View.VISIBLE
                recordImpression()
                // The explicit this refers to the singleton field, because the nativeAd parameter
                // shadows it.
                this.nativeAd = null
            }
        }
        if (viewBinding is NativeAdRecyclerLayoutBinding) {
            val binding = NativeAdSecondaryBinding.inflate(activity.layoutInflater)
            populateNativeAdView(nativeAd, binding)
            viewBinding.adContainer.removeAllViews()
            viewBinding.adContainer.addView(binding.root)
            PreferenceHelper.putValue(StringTable.decode("", ""), "")
            // Same rule as for the list item: only the first reveal of adContainer records an
            // impression and clears the cached ad.
            if (viewBinding.adContainer.visibility != View.VISIBLE) {
                Log.i(CounterPrefs.primaryKey, showMessage)
                viewBinding.adContainer.visibility = View.VISIBLE
                recordImpression()
                this.nativeAd = null
            }
        }
    }

    private const val MAX_DISPLAY = 10
    private const val MAX_CLICKS = 2
}
