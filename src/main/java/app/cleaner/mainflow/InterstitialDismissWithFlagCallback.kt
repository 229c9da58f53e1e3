/*
 * Clears activity.consentDialog and logs one EventTracker event with no parameters. It then tells
 * the wrapped callback whether the user is not premium.
 */
package app.cleaner.mainflow

import app.analytics.EventTracker
import app.state.AppState
import app.util.StringDecoder
import com.ixratec.skyclean.normal.MainActivity

class InterstitialDismissWithFlagCallback(
    private val activity: MainActivity,
    private val callback: Function1<Boolean, Unit>
) : Function0<Unit> {
    override fun invoke() {
        activity.consentDialog = null
        var eventName = StringDecoder.decode("", "")
        EventTracker.get().track(eventName, null)
        // Passes true for a user who is not premium and false for a premium user.
        if (!AppState.isPremium) {
            callback.invoke(java.lang.Boolean.valueOf(true))
        } else {
            callback.invoke(java.lang.Boolean.valueOf(false))
        }
    }
}
