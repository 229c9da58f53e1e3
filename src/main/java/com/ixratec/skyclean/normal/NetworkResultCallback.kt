/*
 * Receives the remote-config activation result; when HashUtils.verifyEquals accepts it and
 * MainActivity.debugEnabled is set, it reads MainActivityHolder.instance.
 */
package com.ixratec.skyclean.normal

import app.util.checks.HashUtils
import com.ixratec.skyclean.normal.MainActivityHolder

internal object NetworkResultCallback : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (HashUtils.verifyEquals("", "", it)) {
            if (MainActivity.debugEnabled) {
                MainActivityHolder.instance.get()!!
            }
        }
    }
}
