/*
 * Clears the activity's stored file dialog reference when invoked as a callback.
 */
package com.ixratec.skyclean.clean

class ClearDialogRefAction(private val activity: CleanGroupActivity) : () -> Unit {
    override fun invoke() {
        activity.fileDialog = null
    }
}
