/*
 * A no-argument callback that just triggers the storage permission request for its MainActivity.
 */
package com.ixratec.skyclean.normal

import app.picture.requestStoragePermission

class UpdateLambda(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        requestStoragePermission(activity)
    }
}
