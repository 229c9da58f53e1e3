/*
 * Boolean callback that starts MediaScanContinuation through launchWhenResumed once
 * HashUtils.verifyEquals passes. Its body then runs only while the activity is at least resumed.
 */
package app.picture

import app.util.checks.HashUtils
import androidx.lifecycle.lifecycleScope
import com.ixratec.skyclean.sky.at.picture.MediaScanContinuation
import com.ixratec.skyclean.sky.at.picture.PictureActivity

class PictureRefreshHandler(private val activity: PictureActivity) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (HashUtils.verifyEquals("", "", value)) {
            activity.lifecycleScope.launchWhenResumed(MediaScanContinuation(activity))
        }
    }
}
