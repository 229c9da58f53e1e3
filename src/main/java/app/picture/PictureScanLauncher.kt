/*
 * String callback that runs activity.deleteOkLaunchJob(value) on Dispatchers.IO when value equals
 * either decoded string. Any other value is ignored.
 */
package app.picture

import app.strings.StringTable
import com.ixratec.skyclean.sky.at.picture.PictureActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PictureScanLauncher(private val activity: PictureActivity) : (String) -> Unit {
    override fun invoke(value: String) {
        if (value == StringTable.StringDecoder.decode("", "") || value == StringTable.StringDecoder.decode("", "")) {
            // A new scope is made on each call, so the job is not cancelled with the activity's
            // lifecycle.
            val coroutineScope = CoroutineScope(Dispatchers.IO)
            coroutineScope.launch { activity.deleteOkLaunchJob(value) }
        }
    }
}
