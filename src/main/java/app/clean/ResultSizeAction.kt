/*
 * A callable that, when invoked, hands its stored ResultActivity to requestStoragePermission to
 * ask for storage access.
 */
package app.clean

import com.ixratec.skyclean.clean.ResultActivity
import app.picture.requestStoragePermission

class ResultSizeAction(val activity: ResultActivity) : () -> Unit {
    override fun invoke() {
        requestStoragePermission(activity)
    }
}
