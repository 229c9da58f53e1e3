/*
 * Calls activity.requestANative() only when the Boolean argument passes HashUtils.verifyEquals. A
 * null or non-Boolean argument makes the cast throw.
 */
package app.clean

import app.util.checks.HashUtils
import com.ixratec.skyclean.clean.ResultActivity

/** 回调为真时调用 requestNativeAd */
class ResultPermissionAction(private val activity: ResultActivity) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        if ( HashUtils.verifyEquals("", "", it as Boolean)) {
            val REQUEST_NONE = ResultActivity.REQUEST_NONE
            activity.requestANative()
        }
    }
}
