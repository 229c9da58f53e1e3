/*
 * Clears activity.interstitialDialog first and then runs the wrapped callback, so the callback
 * already sees the field as null.
 */
package app.cleaner.mainflow

import com.ixratec.skyclean.normal.MainActivity

class ClearInterstitialThenAction(
    private val activity: MainActivity,
    private val callback: Function0<Unit>
) : Function0<Unit> {
    override fun invoke() {
        activity.interstitialDialog = null
        callback.invoke()
    }
}
