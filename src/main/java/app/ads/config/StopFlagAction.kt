package app.ads.config

import app.prefs.StorageViewModel

object StopFlagAction: () -> Unit {
    override fun invoke() {
        StorageViewModel.get.isStarted.value = true
    }
}
