/*
 * Hides the result screen's native ad container, which it reaches through the activity binding
 * cast to SkyListItemBinding.
 */
package app.clean

import android.view.View
import app.binding.SkyListItemBinding
import app.util.checks.HashUtils
import com.ixratec.skyclean.clean.ResultActivity

/** 回调为真时隐藏广告容器 */
class ResultHideAdAction(private val activity: ResultActivity) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // The cast throws unless the argument is a non-null Boolean. If verifyEquals rejects it,
        // the container keeps its current visibility.
        if ( HashUtils.verifyEquals("", "", it as Boolean)) {
            (activity.binding as SkyListItemBinding).nativeAdContainer.visibility = View.GONE
        }
    }
}
