/*
 * Pairs nullable axial and radial deviation values, mapped to JSON by Moshi and also
 * java.io.Serializable.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RunOutDeviation(
    val axial: Double?,
    val radial: Double?,
) : Serializable
