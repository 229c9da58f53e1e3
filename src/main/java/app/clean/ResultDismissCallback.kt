/*
 * Sets the activity's native ad to null first and then runs onDone, so onDone already sees the
 * cleared field.
 */
package app.clean

import com.ixratec.skyclean.clean.ResultActivity

class ResultDismissCallback(private val activity: ResultActivity, private val onDone: () -> Unit) : () -> Unit {
    override fun invoke() {
        activity.nativeAd = null
        onDone()
    }
}
