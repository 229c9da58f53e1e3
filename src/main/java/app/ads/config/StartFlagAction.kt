/*
 * No-arg action that sets the isScanning flag on the shared view model to true.
 */
package app.ads.config

import app.prefs.StorageViewModel

object StartFlagAction : () -> Unit {
    override fun invoke() {
        StorageViewModel.get.isScanning.value = true
    }
}
