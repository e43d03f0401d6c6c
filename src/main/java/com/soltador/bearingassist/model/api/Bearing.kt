/*
 * Holds the legacy bearing record, whose fields are all optional strings except designation. It
 * converts that record into the newer model and into three view models. The model mapping copies
 * every field and adds a caller-supplied manufacturer and product type. The view-model mappings
 * replace nulls with empty strings, shorten a few known unit and label strings, and pass image
 * URLs through toHttps. getBasicDesignation chooses which designation to show.
 */
package com.soltador.bearingassist.model.api

import com.google.gson.annotations.SerializedName
import com.soltador.bearingassist.model.tbd.BearingModel
import com.soltador.bearingassist.model.view.BearingAbstractViewModel
import com.soltador.bearingassist.model.view.BearingDimensionsViewModel
import com.soltador.bearingassist.model.view.BearingViewModel
import com.soltador.bearingassist.model.view.ProductType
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

/**
 * Copies each field unchanged and adds three caller-chosen values, which default to a bearing
 * flagged true, the default manufacturer string and the BEARING product type.
 */
fun Bearing.toModel(
  skfBearing: Boolean = true,
  manufacturer: String = "SKF",
  productType: ProductType? = ProductType.BEARING
): BearingModel =
    BearingModel(
        skfBearing = skfBearing,
        manufacturer = manufacturer,
        productType = productType,
        designation = designation,
        shortDescription = shortDescription,
        limitingSpeed = limitingSpeed,
        z11 = z11,
        eanCode = eanCode,
        weight = weight,
        outerDiameter = outerDiameter,
        illustrationURL = illustrationURL,
        boreDiameter = boreDiameter,
        width = width,
        photoURL = photoURL,
        packCode = packCode,
        designationSearchCode = designationSearchCode,
        skfExplorer = skfExplorer,
        weightUnit = weightUnit,
        irn30 = irn30,
        lookupDescription = lookupDescription,
        basicDesignation = basicDesignation,
        lengthUnit = lengthUnit,
        buyUrl = buyUrl,
        remanufactureUrl = remanufactureUrl
    )

/**
 * Compiled once at file level so every toHttps call reuses it.
 */
private val httpRegex = "http://".toRegex()
fun String?.toHttps(): String =
    takeUnless { it.isNullOrEmpty() }?.replace(httpRegex, "https://") ?: ""

fun Bearing.toViewModel(): BearingViewModel =
    BearingViewModel(
        designation = designation,
        shortDescription = shortDescription ?: "",
        photoUrl = photoURL.toHttps()
    )

/**
 * Unlike toViewModel, also carries the buy and reuse links, left nullable, and an explorer label
 * where only the one exact string ending in (1) is shortened to drop that suffix; null becomes an
 * empty string.
 */
fun Bearing.toAbstractViewModel(): BearingAbstractViewModel =
    BearingAbstractViewModel(
        designation = designation,
        shortDescription = shortDescription ?: "",
        photoUrl = photoURL.toHttps(),
        buyUrl = buyUrl,
        remanufactureUrl = remanufactureUrl,
        explorer = when (skfExplorer) {
          "SKF Explorer (1)" -> "SKF Explorer"
          else -> skfExplorer ?: ""
        }
    )

/**
 * Every missing value becomes an empty string except lengthUnit, which falls back to mm, so a null
 * lengthUnit gives mm and a null weightUnit gives an empty string; unlisted unit names such as
 * pound pass through as given.
 */
fun Bearing.toDimensionsViewModel(): BearingDimensionsViewModel =
    BearingDimensionsViewModel(
        boreDiameter = boreDiameter ?: "",
        outerDiameter = outerDiameter ?: "",
        width = width ?: "",
        weight = weight ?: "",
        weightUnit = when (weightUnit) {
          "kilogram" -> "kg"
          "gram" -> "g"
          else -> weightUnit ?: ""
        },
        limitingSpeed = limitingSpeed ?: "",
        illustrationUrl = illustrationURL.toHttps(),
        lengthUnit = when (lengthUnit) {
          "inch" -> "in"
          "millimeter" -> "mm"
          else -> lengthUnit ?: "mm"
        }
    )

/**
 * A null or empty basic designation falls back to the full designation, so the result is empty
 * only if designation itself is.
 */
fun Bearing.getBasicDesignation(): String =
    basicDesignation.takeUnless { it.isNullOrEmpty() } ?: designation
