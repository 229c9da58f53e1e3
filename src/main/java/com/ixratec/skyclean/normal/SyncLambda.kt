/*
 * A no-argument callback that delegates entirely to requestStoragePermission for the held
 * MainActivity.
 */
package com.ixratec.skyclean.normal

import app.picture.requestStoragePermission

class SyncLambda(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        requestStoragePermission(activity)
    }
}
