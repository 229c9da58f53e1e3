/*
 * Serializable record of a result code, name, content, type and notice flag, all defaulted.
 */
package com.ixratec.skyclean.clean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ResultBean(
    var res: Int = -1,
    var name: String = "",
    var content: String = "",
    var type: String = "",
    var isNotice: Boolean = true,
) : Serializable
