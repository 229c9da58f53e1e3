package app.picture

import app.util.checks.HashUtils
import com.ixratec.skyclean.sky.at.picture.PictureActivity

class PictureRefreshHandler(private val activity: PictureActivity) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (HashUtils.isTrue("", "", value)) {
            activity.refresh()
        }
    }
}
