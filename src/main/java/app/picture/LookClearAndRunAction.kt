/*
 * Clears pickerDialog, then runs callback, which therefore sees the field already null.
 */
package app.picture

import com.ixratec.skyclean.sky.at.picture.LookActivity

class LookClearAndRunAction(private val activity: LookActivity, private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        activity.pickerDialog = null
        callback()
    }
}
