/*
 * Callable that nulls the activity's confirmDialog whenever it is invoked.
 */
package app.picture

import com.ixratec.skyclean.sky.at.picture.PictureActivity

class PictureClearLookAction(private val activity: PictureActivity) : () -> Unit {
    override fun invoke() {
        activity.confirmDialog = null
    }
}
