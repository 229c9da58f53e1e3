package app.ads

import com.google.android.gms.ads.nativead.NativeAd

// Keeps a loaded native ad in the manager that index names (0 SecondaryAdManager, 1 NativeAdManager, 2 AdManager),
// ends its load and hands the ad to the callback.
class NativeAdLoadedCallback(private val callback: (Any) -> Unit, private val index: Int) :
    NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(ad: NativeAd) {
        when (index) {
            0 -> {
                SecondaryAdManager.nativeAd = ad
                SecondaryAdManager.loading = false
            }
            1 -> {
                NativeAdManager.nativeAd = ad
                NativeAdManager.isLoading = false
            }
            else -> {
                AdManager.nativeAd = ad
                AdManager.loading = false
            }
        }
        callback(ad)
    }
}
