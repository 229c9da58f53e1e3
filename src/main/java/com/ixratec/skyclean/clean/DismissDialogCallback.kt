/*
 * Clears the activity's file dialog reference, then runs the wrapped confirm action.
 */
package com.ixratec.skyclean.clean

class DismissDialogCallback(
    private val activity: CleanGroupActivity,
    private val onConfirm: () -> Unit
) : () -> Unit {

    override fun invoke() {
        activity.fileDialog = null
        onConfirm()
    }
}
