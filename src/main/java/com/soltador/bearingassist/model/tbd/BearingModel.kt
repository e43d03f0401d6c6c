/*
 * Holds one bearing's catalog data, both as read from the bearing API with Gson and as stored
 * inside a mounting report with kotlinx-serialization, and is passed between screens as a
 * Parcelable. Apart from skfBearing, manufacturer and productType, every field is read-only text
 * taken as it comes from the JSON, nullable except designation, which defaults to empty.
 * skfBearing is @Transient, so it is never written into a report and a decoded copy always gets
 * true. manufacturer is written under "company".
 */
package com.soltador.bearingassist.model.tbd

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.soltador.bearingassist.model.view.ProductType
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A bearing as the bearing API returns it (Gson, the same JSON names as the legacy Bearing) and as
 * a mounting report holds it (kotlinx-serialization, with the same names). skfBearing,
 * manufacturer and productType are set by the app: every parameter has a default, so Gson builds
 * it through the no-argument constructor and keeps those defaults.
 */
@Serializable
@Parcelize
data class BearingModel(
    @Transient
    override var skfBearing: Boolean = true,
    @SerialName("company")
    override var manufacturer: String = "SKF",
    @Contextual
    override var productType: ProductType? = ProductType.BEARING,
    @SerializedName("Designation") @SerialName("Designation") override val designation: String = "",
    @SerializedName("ShortDescription") @SerialName("ShortDescription") override val shortDescription: String? = null,
    @SerializedName("LimitingSpeed") @SerialName("LimitingSpeed") val limitingSpeed: String? = null,
    @SerializedName("Z11") @SerialName("Z11") val z11: String? = null,
    @SerializedName("EAN") @SerialName("EAN") val eanCode: String? = null,
    @SerializedName("Weight") @SerialName("Weight") val weight: String? = null,
    @SerializedName("OuterDiameter") @SerialName("OuterDiameter") val outerDiameter: String? = null,
    @SerializedName("IllustrationImage") @SerialName("IllustrationImage") val illustrationURL: String? = null,
    @SerializedName("BoreDiameter") @SerialName("BoreDiameter") val boreDiameter: String? = null,
    @SerializedName("Width") @SerialName("Width") val width: String? = null,
    @SerializedName("PhotoImage") @SerialName("PhotoImage") val photoURL: String? = null,
    @SerializedName("PackCode") @SerialName("PackCode") val packCode: String? = null,
    @SerializedName("DesignationSearchCode") @SerialName("DesignationSearchCode") val designationSearchCode: String? = null,
    @SerializedName("SKFExplorer") @SerialName("SKFExplorer") val skfExplorer: String? = null,
    @SerializedName("WeightUnit") @SerialName("WeightUnit") val weightUnit: String? = null,
    @SerializedName("IRN30") @SerialName("IRN30") val irn30: String? = null,
    @SerializedName("LookupDescription") @SerialName("LookupDescription") val lookupDescription: String? = null,
    @SerializedName("BasicDesignation") @SerialName("BasicDesignation") val basicDesignation: String? = null,
    @SerializedName("LengthUnit") @SerialName("LengthUnit") val lengthUnit: String? = null,
    @SerializedName("UrlBuy") @SerialName("UrlBuy") val buyUrl: String? = null,
    @SerializedName("UrlReuse") @SerialName("UrlReuse") val remanufactureUrl: String? = null
) : ProductInterface, Parcelable, Cloneable {

    // Object.clone copies each field reference into a new instance without running the
    // constructor. Reassigning skfBearing, manufacturer or productType on the copy afterwards
    // leaves the original untouched.
    public override fun clone(): BearingModel = super.clone() as BearingModel

    // Keeps only designation, manufacturer, productType, skfBearing, shortDescription and
    // photoURL, and drops dimensions, codes and every URL except the photo. lang comes from the
    // caller. For example, toRecentModel("de") on a bearing with designation 6205 gives an entry
    // with designation 6205 and lang de.
    fun toRecentModel(lang: String): RecentBearingModel =
        RecentBearingModel(
            designation = designation,
            manufacturer = manufacturer,
            productType = productType,
            skfBearing = skfBearing,
            shortDescription = shortDescription,
            photoURL = photoURL,
            lang = lang
        )
}
