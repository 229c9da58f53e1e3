/*
 * Invoked with no arguments on behalf of a LookActivity: it shows the activity's
 * DeletingDialogFragment, creating it on first use, and after a fixed delay calls
 * showCompletionPage on it on the main thread.
 */
package com.ixratec.skyclean.sky.at.picture

import ic.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.picture.DeletingDialogFragment

class LookSheetAction(val activity: LookActivity) : () -> Unit {
    override fun invoke() {
        activity.apply {
            if (sheetDialog == null) {
                sheetDialog = DeletingDialogFragment()
            }
            sheetDialog?.showDialogSafely(
                supportFragmentManager,
                StringDecoder.decode("", "")
            )
            // The delay runs on the Default dispatcher and the dialog call switches to Main, since
            // dialog views can only be touched on the UI thread.
            CoroutineScope(Dispatchers.Default).launch {
                delay(3000L)
                withContext(Dispatchers.Main){
                    sheetDialog?.showCompletionPage(10,100)
                }
            }
        }
    }
}
