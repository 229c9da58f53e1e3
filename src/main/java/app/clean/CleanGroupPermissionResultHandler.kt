/*
 * Callback for a Boolean result: if HashUtils.verifyEquals accepts it and an enabled banner ad is
 * loaded, it shows the hidden button bar with the banner attached, then releases the ad.
 */
package app.clean

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ads.BannerAdLoader
import app.binding.ExpandableListLayoutBinding
import app.util.checks.HashUtils
import com.ixratec.skyclean.clean.CleanGroupActivity
import kotlin.jvm.internal.Lambda

class CleanGroupPermissionResultHandler(
    val activity: CleanGroupActivity
) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(granted: Boolean) {
        if (HashUtils.verifyEquals("", "", granted)) {
            if (BannerAdLoader.enabled && BannerAdLoader.bannerAd != null) {
                val bar = (activity.binding as ExpandableListLayoutBinding).buttonBar
                // Acting only while the bar is hidden avoids attaching the banner twice.
                if (bar.visibility != View.VISIBLE) {
                    val owner = activity
                    // Reveal the button bar once a banner ad is ready
                    owner.lifecycleScope.launchWhenResumed {
                        // The ad is read again after resuming because it may be null by then; in
                        // that case the bar stays hidden and nothing is released.
                        val ad = BannerAdLoader.bannerAd
                        if (ad != null) {
                            val host = activity
                            CleanGroupActivity.attachBanner(host)
                            val shownBar = (host.binding as ExpandableListLayoutBinding).buttonBar
                            shownBar.visibility = View.VISIBLE
                            BannerAdLoader.release(ad)
                        }
                    }
                }
            }
        }
    }
}
