package com.ixratec.skyclean.normal

import util.matchesFlag
import vpn.MainActivityHolder

internal object NetworkResultCallback : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (matchesFlag("", "", it)) {
            if (MainActivity.debugEnabled) {
                MainActivityHolder.instance.get()!!
            }
        }
    }
}
