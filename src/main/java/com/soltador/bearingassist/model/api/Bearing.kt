package com.soltador.bearingassist.model.api

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

/**
 * This is the legacy representation of a bearing
 */
@JsonClass(generateAdapter = true)
@Deprecated(message = "This is the legacy class. When migrating use the BearingModel class")
data class Bearing(
    @SerializedName("LimitingSpeed") val limitingSpeed: String? = null,
    @SerializedName("Z11") val z11: String? = null,
    @SerializedName("EAN") val eanCode: String? = null,
    @SerializedName("Weight") val weight: String? = null,
    @SerializedName("OuterDiameter") val outerDiameter: String? = null,
    @SerializedName("IllustrationImage") val illustrationURL: String? = null,
    @SerializedName("BoreDiameter") val boreDiameter: String? = null,
    @SerializedName("Width") val width: String? = null,
    @SerializedName("PhotoImage") val photoURL: String? = null,
    @SerializedName("PackCode") val packCode: String? = null,
    @SerializedName("Designation") val designation: String,
    @SerializedName("DesignationSearchCode") val designationSearchCode: String? = null,
    @SerializedName("SKFExplorer") val skfExplorer: String? = null,
    @SerializedName("WeightUnit") val weightUnit: String? = null,
    @SerializedName("IRN30") val irn30: String? = null,
    @SerializedName("ShortDescription") val shortDescription: String? = null,
    @SerializedName("LookupDescription") val lookupDescription: String? = null,
    @SerializedName("BasicDesignation") val basicDesignation: String? = null,
    @SerializedName("LengthUnit") val lengthUnit: String? = null,
    @SerializedName("UrlBuy") val buyUrl: String? = null,
    @SerializedName("UrlReuse") val remanufactureUrl: String? = null
)
