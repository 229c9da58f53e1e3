/*
 * No-argument dialog action for a storage-gated result entry; invoking it requests storage
 * permission for the held ResultActivity.
 */
package app.clean

import app.picture.requestStoragePermission
import com.ixratec.skyclean.clean.ResultActivity
import kotlin.jvm.internal.Lambda

class ResultSyncFourthAction(
    val activity: ResultActivity
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val host = activity
        requestStoragePermission(host)
    }
}
