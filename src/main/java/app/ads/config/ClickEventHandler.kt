package app.ads.config

import admodel.AdInstance
import app.prefs.StorageViewModel

object ClickEventHandler : (Any) -> Unit {
    override fun invoke(data: Any) {
        if (data is AdInstance) StorageViewModel.get().isCleaningCache.i(true)
        if (data is String && data.isEmpty()) StorageViewModel.get().isDeleting.i(true)
    }
}
