/*
 * Carries a required total plus per-kind counts, which Moshi's generated adapter sets to 0 when
 * their keys are missing.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MeasurementCount(
    val total: Int,
    val bluecheck: Int = 0,
    val shaft: Int = 0,
    val housing: Int = 0,
): Serializable
