/*
 * Holds thirteen read-only string lists, each defaulting to an empty list, so an instance built
 * with no arguments is already valid. Being Serializable, it can be passed wherever Java
 * serialization is used.
 */
package com.ixratec.skyclean.money.firebase

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MoneyBean(
    val sky_startLD: List<String> = arrayListOf(),
    val sky_homeNA: List<String> = arrayListOf(),
    val sky_sacanNA: List<String> = arrayListOf(),
    val sky_doneNA: List<String> = arrayListOf(),
    val sky_doneIN: List<String> = arrayListOf(),
    val sky_AIN: List<String> = arrayListOf(),
    val sky_AfanhuiIN: List<String> = arrayListOf(),
    val sky_inter: List<String> = arrayListOf(),
    val sky_AScan: List<String> = arrayListOf(),
    val sky_AScanjieguo: List<String> = arrayListOf(),
    val sky_Vhome: List<String> = arrayListOf(),
    val sky_Vcon: List<String> = arrayListOf(),
    val sky_Vjieguo: List<String> = arrayListOf()
) : Serializable
