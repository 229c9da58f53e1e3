/*
 * No-arg action that sets the isVisible flag on the shared view model to true.
 */
package app.ads.config

import app.prefs.StorageViewModel

object ResumeFlagAction : () -> Unit {
    override fun invoke() {
        StorageViewModel.get.isVisible.value = true
    }
}
