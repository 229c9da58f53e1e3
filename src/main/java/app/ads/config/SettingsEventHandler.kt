/*
 * Ad outcome callback: a NativeAd sets isSelectAll, an empty String sets isExpanded, and other
 * values are ignored.
 */
package app.ads.config

import com.google.android.gms.ads.nativead.NativeAd
import app.prefs.StorageViewModel

object SettingsEventHandler : (Any) -> Unit {
    override fun invoke(data: Any) {
        if (data is NativeAd) StorageViewModel.get.isSelectAll.value = true
        if (data is String && data.isEmpty()) StorageViewModel.get.isExpanded.value = true
    }
}
