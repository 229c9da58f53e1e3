/*
 * When HashUtils.verifyEquals accepts the result, shows the loaded native ad through
 * LoadInterstitialContinuation. The work is launched in the activity's lifecycleScope and runs
 * once the activity is at least created.
 */
package app.cleaner.mainflow

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ads.AdManager
import app.util.checks.HashUtils
import com.ixratec.skyclean.normal.MainActivity

class ShowBannerOnPermission(
    private val activity: MainActivity
) : Function1<Boolean, Unit> {
    override fun invoke(granted: Boolean) {
        if (HashUtils.verifyEquals("", "", granted)) {
            // The launch is skipped when ads are disabled, when no native ad is loaded, or when
            // the ad container is already visible.
            if (AdManager.enabled && AdManager.nativeAd != null && activity.binding.adContainer.visibility != View.VISIBLE) {
                activity.lifecycleScope.launchWhenCreated {
                    LoadInterstitialContinuation(activity).invoke()
                }
            }
        }
    }
}
