/*
 * Calls activity.requestANative() on every invocation, with no argument or state check of its own.
 */
package app.clean

import com.ixratec.skyclean.clean.ResultActivity

class ResultRefreshAction2(private val activity: ResultActivity) : () -> Unit {
    override fun invoke() {
        val REQUEST_NONE = ResultActivity.REQUEST_NONE 
        activity.requestANative()
    }
}
