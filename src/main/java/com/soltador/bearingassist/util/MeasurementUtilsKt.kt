/*
 * Rounding and range-check helpers for measurements, used by MeasurementUtils. Values pass through
 * BigDecimal. truncated rounds a value to the unit's precision. calculateValidity rounds to five
 * places before comparing against optional bounds, and it allows for readings offset by the bore
 * diameter.
 */
@file:JvmName("MeasurementUtilsKt")

package com.soltador.bearingassist.util

import com.soltador.bearingassist.backend.unit.UnitStorage
import java.math.BigDecimal
import java.math.RoundingMode

fun Double?.truncated(
  unitStorage: UnitStorage,
  isLengthMeasurement: Boolean = true
): Double? {
  val digitsAfterDecimal = if (isLengthMeasurement) {
    unitStorage.maxDigitsAfterDecimal
  } else {
    2
  }

  // HALF_UP works on the double's exact binary value, so 0.125 with two digits becomes 0.13.
  return this?.let { BigDecimal(it).setScale(digitsAfterDecimal, RoundingMode.HALF_UP).toDouble() }
}

fun BigDecimal.validityScaled(): BigDecimal = setScale(5, RoundingMode.HALF_UP)

fun Double.calculateValidity(
  expectedValueMin: Double?,
  expectedValueMax: Double?,
  boreDiameter: Double? = null
): Boolean {
  val measurementBd = BigDecimal(this).validityScaled()
  val maximumValidThreshold = BigDecimal(MeasurementUtils.DEFAULT_MAX_VALID_THRESHOLD).validityScaled()
  val negatedMaximumValidThreshold = maximumValidThreshold.negate()

  val expectedValueMinBd = expectedValueMin?.let { BigDecimal(it).validityScaled() }
    ?: negatedMaximumValidThreshold
  val expectedValueMaxBd = expectedValueMax?.let { BigDecimal(it).validityScaled() }
    ?: maximumValidThreshold

  val boreDiameterBd = boreDiameter?.let { BigDecimal(it).validityScaled() } ?: BigDecimal(0)
  if (measurementBd >= expectedValueMinBd && measurementBd <= expectedValueMaxBd) {
    return true
  } else {
    // Outside the raw range, a value still passes if it lies within the range shifted by the bore
    // diameter. With min -0.01, max 0.02 and bore 50, 50.005 passes but 49.98 does not.
    val isBelowMinValid =
      expectedValueMinBd == negatedMaximumValidThreshold ||
        measurementBd >= (expectedValueMinBd + boreDiameterBd)

    val isAboveMaxValid =
      expectedValueMaxBd == maximumValidThreshold ||
        measurementBd <= (expectedValueMaxBd + boreDiameterBd)

    return isBelowMinValid && isAboveMaxValid
  }
}

fun Double?.calculateValidity(
  expectedValueMin: Double?,
  expectedValueMax: Double?,
  boreDiameter: Double? = null,
): Boolean {
  return this?.let {
    // A missing measurement is treated as valid.
    return it.calculateValidity(expectedValueMin, expectedValueMax, boreDiameter)
  } ?: true
}
