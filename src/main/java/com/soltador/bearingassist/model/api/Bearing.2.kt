package com.soltador.bearingassist.model.api

import com.soltador.bearingassist.model.tbd.BearingModel
import com.soltador.bearingassist.model.view.BearingAbstractViewModel
import com.soltador.bearingassist.model.view.BearingDimensionsViewModel
import com.soltador.bearingassist.model.view.BearingViewModel
import com.soltador.bearingassist.model.view.ProductType

/**
 * Defaults assume an SKF bearing; callers mapping other makers must pass skfBearing, manufacturer
 * and productType.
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

private val httpRegex = "http://".toRegex()
fun String?.toHttps(): String =
    takeUnless { it.isNullOrEmpty() }?.replace(httpRegex, "https://") ?: ""

fun Bearing.toViewModel(): BearingViewModel =
    BearingViewModel(
        designation = designation,
        shortDescription = shortDescription ?: "",
        photoUrl = photoURL.toHttps()
    )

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
 * Both null and empty basicDesignation fall back to designation, which is never null.
 */
fun Bearing.getBasicDesignation(): String =
    basicDesignation.takeUnless { it.isNullOrEmpty() } ?: designation
