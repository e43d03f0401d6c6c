/*
 * Serializable pair of optional dimensional and run-out deviations; Gson reads the run-out value
 * from the key "run-out".
 */
package com.soltador.bearingassist.model.api

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Deviation(
    val dimensional: DimensionalDeviation?,
    @SerializedName("run-out")
    val runOut: RunOutDeviation?
) : Serializable
