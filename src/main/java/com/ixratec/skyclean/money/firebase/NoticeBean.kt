/*
 * Carries two boolean flags, both false unless set, as a serializable value.
 */
package com.ixratec.skyclean.money.firebase

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class NoticeBean(
    val skyntfy_hengfu: Boolean = false,
    val skyntfy_page: Boolean = false
) : Serializable
