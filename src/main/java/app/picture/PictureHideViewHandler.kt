/*
 * Boolean callback that sets the ad container to GONE, so it takes no layout space, when
 * HashUtils.verifyEquals passes for the given value.
 */
package app.picture

import android.view.View
import app.binding.NativeAdContainerBinding
import app.util.checks.HashUtils
import com.ixratec.skyclean.sky.at.picture.PictureActivity

class PictureHideViewHandler(private val activity: PictureActivity) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (HashUtils.verifyEquals("", "", value)) {
            (activity.binding as NativeAdContainerBinding).adContainer.visibility = View.GONE
        }
    }
}
