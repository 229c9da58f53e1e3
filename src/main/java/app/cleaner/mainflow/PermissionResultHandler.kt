/*
 * Calls MainActivity.applySkyImages for the held activity on both branches of the verifyEquals
 * check, so the Boolean it receives never changes what runs.
 */
package app.cleaner.mainflow

import app.util.checks.HashUtils
import com.ixratec.skyclean.normal.MainActivity

class PermissionResultHandler(
    private val activity: MainActivity
) : Function1<Boolean, Unit> {
    override fun invoke(granted: Boolean) = if (HashUtils.verifyEquals("", "", granted)) {
        MainActivity.applySkyImages(activity)
    } else {
        MainActivity.applySkyImages(activity)
    }
}
