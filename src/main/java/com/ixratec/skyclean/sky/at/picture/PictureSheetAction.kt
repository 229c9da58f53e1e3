/*
 * Invoked with no arguments on behalf of a PictureActivity: it shows the DeletingDialogFragment
 * held in the activity's permissionHelper, creating it on first use, then runs deleteOkLaunchJob
 * for the activity's fileType.
 */
package com.ixratec.skyclean.sky.at.picture

import ic.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.picture.DeletingDialogFragment
import app.picture.deleteOkLaunchJob

class PictureSheetAction(val activity: PictureActivity) : () -> Unit {
    override fun invoke() {
        activity.apply {
            if (permissionHelper == null) {
                permissionHelper = DeletingDialogFragment()
            }
            permissionHelper?.showDialogSafely(
                supportFragmentManager,
                StringDecoder.decode("", "")
            )

            // deleteOkLaunchJob runs on the Default dispatcher, so its work stays off the main
            // thread while the dialog is shown.
            CoroutineScope(Dispatchers.Default).launch {
                deleteOkLaunchJob(fileType)
            }
        }
    }
}
