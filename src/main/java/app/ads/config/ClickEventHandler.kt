/*
 * Maps an ad load outcome to view-model flags: a NativeAd sets isCleaningCache, an empty String
 * sets isDeleting, and anything else is ignored.
 */
package app.ads.config

import com.google.android.gms.ads.nativead.NativeAd
import app.prefs.StorageViewModel

object ClickEventHandler : (Any) -> Unit {
    override fun invoke(data: Any) {
        if (data is NativeAd) StorageViewModel.get.isCleaningCache.value = true
        if (data is String && data.isEmpty()) StorageViewModel.get.isDeleting.value = true
    }
}
