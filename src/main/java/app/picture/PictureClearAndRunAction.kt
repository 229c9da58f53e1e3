/*
 * Clears bottomSheet, then runs callback, which therefore sees the field already null.
 */
package app.picture

import com.ixratec.skyclean.sky.at.picture.PictureActivity

class PictureClearAndRunAction(private val activity: PictureActivity, private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        activity.bottomSheet = null
        callback()
    }
}
