/*
 * Reacts to an ad load outcome: a NativeAd sets isVpnConnected on the shared view model, while an
 * empty String changes nothing.
 */
package app.ads.config

import com.google.android.gms.ads.nativead.NativeAd
import app.prefs.StorageViewModel

object PauseEventHandler: (Any) -> Unit {
    override fun invoke(data: Any) {
        if (data is NativeAd) StorageViewModel.get.isVpnConnected.value = true
        if (data is String && data.isEmpty()) {
            // An empty result needs no further handling.
        }
    }
}
