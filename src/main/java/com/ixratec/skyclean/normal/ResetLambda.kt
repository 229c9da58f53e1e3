/*
 * A no-argument callback whose sole effect is a storage permission request on its MainActivity.
 */
package com.ixratec.skyclean.normal

import app.picture.requestStoragePermission

class ResetLambda(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        requestStoragePermission(activity)
    }
}
