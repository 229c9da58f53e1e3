/*
 * Clears activity.consentDialog, logs one EventTracker event with no parameters, and then always
 * passes true to the wrapped callback, in that order.
 */
package app.cleaner.mainflow

import app.analytics.EventTracker
import app.util.StringDecoder
import com.ixratec.skyclean.normal.MainActivity

class InterstitialDismissCallback(
    private val activity: MainActivity,
    private val callback: Function1<Boolean, Unit>
) : Function0<Unit> {
    override fun invoke() {
        activity.consentDialog = null
        val eventName = StringDecoder.decode("", "")
        EventTracker.get().track(eventName, null)
        callback.invoke(true)
    }
}
