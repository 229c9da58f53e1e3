/*
 * Observer callback for a nullable Boolean: when HashUtils.verifyEquals accepts the value, it
 * saves AppState.pendingCount to preferences under a decoded key.
 */
package com.ixratec.skyclean.normal

import app.prefs.PreferenceHelper
import app.state.AppState
import app.util.checks.HashUtils
import app.strings.StringDecoder

object ConsentSaver : Function1<Boolean?, Unit> {
    override fun invoke(value: Boolean?) {
        if (HashUtils.verifyEquals("", "", value)) {
            PreferenceHelper.putValue(StringDecoder.decode("", ""), AppState.pendingCount)
        }
    }
}
