/*
 * Pairs a boolean switch, off by default, with a Long defaulting to 720 (12 * 60).
 */
package com.ixratec.skyclean.money.firebase

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class VpnControlBean(
    val sky_vdisc_kaiguan: Boolean = false,
    val sky_vdisc_duration: Long = 12 * 60,
) : Serializable
