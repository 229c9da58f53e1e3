/*
 * Drops the activity's native ad reference by setting it to null on each call.
 */
package app.clean

import com.ixratec.skyclean.clean.ResultActivity

class ResultClearDialogAction(private val activity: ResultActivity) : () -> Unit {
    override fun invoke() {
        activity.nativeAd = null
    }
}
