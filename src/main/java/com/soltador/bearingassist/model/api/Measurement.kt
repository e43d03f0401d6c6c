/*
 * Holds one measurement record read from and written to JSON. It is marked for Moshi's generated
 * adapter, carries Gson key mappings and implements java.io.Serializable. Only type is required
 * and fixed. Every other field is mutable and optional, and lines defaults to an empty list.
 */
package com.soltador.bearingassist.model.api

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Measurement(
    val type: String,
    var housingType: String? = null,
    var shaftType: String? = null,
    var diameter: Double? = null,
    var toleranceClass: String? = null,
    @SerializedName(value = "runoutToleranceClass")
    var runOutToleranceClass: String? = null,
    @SerializedName(value = "runoutTolerance")
    var runOutTolerance: RunOutTolerance? = null,
    var deviation: Deviation? = null,
    var notes: String? = null,
    var lines: List<Line> = emptyList(),
    var selectedTypeIndex: Int? = null,
    var selectedShaftTypeIndex: Int? = null,
    var innerDiameterD: Double? = null,
    var widthB: Double? = null,
    var widthG: Double? = null,
    var taperedShaftValues: TaperedShaftValues? = null,
    var tapered: ArrayList<Tapered>? = null
): Serializable
