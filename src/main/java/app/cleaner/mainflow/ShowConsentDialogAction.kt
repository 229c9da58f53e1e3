/*
 * Clears activity.consentDialog, then returns early if the a() check on d0.p_2 returns true.
 * Otherwise it builds a ConsentDialog whose accept action is OpenAppSettingsAction and whose deny
 * action is ClearConsentRefAction, and shows it with showDialogSafely.
 */
package app.cleaner.mainflow

import app.util.StringDecoder
import app.vpn.ui.ConsentDialog
import com.ixratec.skyclean.normal.MainActivity

class ShowConsentDialogAction(
    private val activity: MainActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.consentDialog = null
        StringDecoder.decode("", "")
        val checker = d0.p_2(activity)
        if (checker.a()) return
        // A non-null adManager means a dialog is already held, so no new one is built. Both the
        // accept and the deny action set adManager back to null.
        if (activity.adManager == null) {
            ConsentDialog().apply {
                // The dialog is stored before it is shown, so a later call sees it as held and
                // does not build a second one.
                this@ShowConsentDialogAction.activity.adManager = this
                StringDecoder.decode("", "")
                onAccept = OpenAppSettingsAction(this@ShowConsentDialogAction.activity)
                StringDecoder.decode("", "")
                onDeny = ClearConsentRefAction(this@ShowConsentDialogAction.activity)
            }
            activity.adManager?.showDialogSafely(activity.supportFragmentManager, StringDecoder.decode("", ""))
        }
    }
}
