/*
 * Holds four optional shaft and width tolerance bounds. Gson maps them to shaftMax, shaftMin,
 * widthMax and widthMin, while the Moshi adapter uses the property names.
 */
package com.soltador.bearingassist.model.api

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TaperedShaftValues (
    // Shaft Max
    @SerializedName("shaftMax")
    var toleranceHigh: Double? = null,
    // Shaft Min
    @SerializedName("shaftMin")
    var toleranceLow: Double? = null,
    // Width Max
    @SerializedName("widthMax")
    var deltaToleranceHigh: Double? = null,
    // Width Min
    @SerializedName("widthMin")
    var deltaToleranceLow: Double? = null,
) : Serializable
