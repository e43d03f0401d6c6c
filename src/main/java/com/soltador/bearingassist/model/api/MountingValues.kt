/*
 * Holds five optional bearing-mounting measurements as mutable nullable doubles that all default
 * to null. Gson maps them to snake_case keys through SerializedName, while the Moshi adapter uses
 * the property names. Implementing java.io.Serializable lets instances be passed where Java
 * serialization is expected.
 */
package com.soltador.bearingassist.model.api

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MountingValues(
        @SerializedName("hot_mount_temp") var temperature: Double? = null,
        @SerializedName("clearance_before_mount") var preClearance: Double? = null,
        @SerializedName("clearance_after_mount") var postClearance: Double? = null,
        @SerializedName("driveup_start_pressure") var startPressure: Double? = null,
        @SerializedName("driveup_distance") var distance: Double? = null

): Serializable
