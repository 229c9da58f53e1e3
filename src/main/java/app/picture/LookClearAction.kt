/*
 * Callable that clears the activity's pickerDialog reference when invoked.
 */
package app.picture

import com.ixratec.skyclean.sky.at.picture.LookActivity

class LookClearAction(private val activity: LookActivity) : () -> Unit {
    override fun invoke() {
        activity.pickerDialog = null
    }
}
