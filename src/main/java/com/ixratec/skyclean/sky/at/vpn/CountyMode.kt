/*
 * Serializable value holding a county's icon string and name string.
 */
package com.ixratec.skyclean.sky.at.vpn

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class CountyMode(val CountyIcon: String, val CountyName: String) : Serializable {
}
