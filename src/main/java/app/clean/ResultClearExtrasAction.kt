/*
 * Drops the activity's interstitial ad reference by setting it to null on each call.
 */
package app.clean

import com.ixratec.skyclean.clean.ResultActivity

class ResultClearExtrasAction(private val activity: ResultActivity) : () -> Unit {
    override fun invoke() {
        activity.interstitialAd = null
    }
}
