package ads

import android.app.Activity
import androidx.fragment.app.v_2
import app.ads2.ShowAdError

/** The full-screen callback of the preloaded interstitial: once the ad is closed, or fails to show, onDismiss runs. */
class AdDismissCallback(
    private val onDismiss: () -> Unit,
    @Suppress("unused") private val activity: Activity
) : v_2() {
    override fun o() {
        onDismiss()
    }

    override fun q(error: ShowAdError) {
        onDismiss()
    }
}
