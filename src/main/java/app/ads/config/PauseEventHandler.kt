package app.ads.config

import admodel.AdInstance
import app.prefs.StorageViewModel

object PauseEventHandler: (Any) -> Unit {
    override fun invoke(data: Any) {
        if (data is AdInstance) StorageViewModel.get().isVpnConnected.i( true)
        if (data is String && data.isEmpty()) {
            // An empty result needs no further handling.
        }
    }
}
