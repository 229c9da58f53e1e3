package app.ads.config

import admodel.AdInstance
import app.prefs.StorageViewModel

object SettingsEventHandler : (Any) -> Unit {
    override fun invoke(data: Any) {
        if (data is AdInstance) StorageViewModel.get().isSelectAll.i(true)
        if (data is String && data.isEmpty()) StorageViewModel.get().isExpanded.i(true)
    }
}
