/*
 * Reacts to a chosen path: for either of two specific path values it runs deleteOkLaunchJob on an
 * IO coroutine, and it ignores every other path.
 */
package app.picture

import com.ixratec.skyclean.sky.at.picture.PictureActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PathSelectedAction(
    private val activity: PictureActivity
) : (String) -> Unit {

    override fun invoke(path: String) {
        if (path == ic.a_2.a("", "") || path == ic.a_2.a("", "")) {
            CoroutineScope(Dispatchers.IO).launch {
                activity.deleteOkLaunchJob(path)
            }
        }
    }

}
