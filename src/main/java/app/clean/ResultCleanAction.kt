/*
 * A callable that, when invoked, passes the held ResultActivity to requestStoragePermission.
 */
package app.clean

import com.ixratec.skyclean.clean.ResultActivity
import app.picture.requestStoragePermission

class ResultCleanAction(val activity: ResultActivity) : () -> Unit {
    override fun invoke() {
        requestStoragePermission(activity)
    }
}
