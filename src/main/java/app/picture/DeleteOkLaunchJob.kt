/*
 * Deletes the activity's selected items, then on the main thread stores the path in extras,
 * publishes totalSize to StorageViewModel, forwards every extras entry to DeleteOkActivity and
 * finishes the picture screen.
 */
package app.picture

import android.content.Intent
import android.os.Bundle
import app.prefs.StorageViewModel
import com.ixratec.skyclean.sky.at.picture.DeleteOkActivity
import com.ixratec.skyclean.sky.at.picture.PictureActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PictureActivity.deleteOkLaunchJob(path: String) {
    // Runs in the caller's context, which is IO when started by PathSelectedAction, so deletion
    // stays off the main thread.
    PictureActivity.deleteSelected(this@deleteOkLaunchJob)
    withContext(Dispatchers.Main) {
        extras.put(ic.a_2.a("", ""), path)
        StorageViewModel.get.elapsedTime.value = totalSize
        val params = extras
        if (params.isNotEmpty()) {
            val bundle = Bundle()
            for ((key, value) in params) {
                bundle.putSerializable(key, value)
            }
            startActivity(
                Intent(this@deleteOkLaunchJob, DeleteOkActivity::class.java).putExtras(bundle)
            )
        } else {
            startActivity(Intent(this@deleteOkLaunchJob, DeleteOkActivity::class.java))
        }
        finish()
    }
}
