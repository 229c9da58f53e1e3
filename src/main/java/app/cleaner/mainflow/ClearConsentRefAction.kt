/*
 * Clears activity.adManager, so ShowConsentDialogAction can build a new dialog.
 */
package app.cleaner.mainflow

import com.ixratec.skyclean.normal.MainActivity

class ClearConsentRefAction(
    private val activity: MainActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.adManager = null
    }
}
