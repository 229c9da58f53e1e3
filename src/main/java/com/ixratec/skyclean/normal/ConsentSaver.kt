package com.ixratec.skyclean.normal

import app.prefs.PreferenceHelper
import app.state.AppState
import app.strings.StringDecoder

object ConsentSaver : Function1<Boolean?, Unit> {
    override fun invoke(value: Boolean?) {
        if (n1.c_2.b("", "", value)) {
            PreferenceHelper.instance.putValue(StringDecoder.decode("", ""), AppState.pendingCount)
        }
    }
}
