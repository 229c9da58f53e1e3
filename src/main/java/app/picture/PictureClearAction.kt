/*
 * Callable that sets the activity's bottomSheet back to null when invoked.
 */
package app.picture

import com.ixratec.skyclean.sky.at.picture.PictureActivity

class PictureClearAction(private val activity: PictureActivity) : () -> Unit {
    override fun invoke() {
        activity.bottomSheet = null
    }
}
