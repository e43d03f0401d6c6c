package com.soltador.bearingassist.model.api

import java.math.BigDecimal

/**
 * Counts as null when both bounds are absent, not when only one is.
 */
fun DimensionalDeviation?.isNull(): Boolean = this == null || (this.min == null && this.max == null)

fun DimensionalDeviation?.isValueInRange(value: Double?, nominalDiameter: Double?): Boolean {
    // Missing limits or inputs are treated as passing, not failing.
    if (this.isNull() || this?.min == null || this.max == null || value == null || nominalDiameter == null) return true
    // A deviation with only one bound set is treated as passing, like other missing limits.
    val maxDec = BigDecimal(this?.max!!.toString())
    val minDec = BigDecimal(this?.min!!.toString())
    // Bounds may arrive reversed; e.g. min 0.01, max -0.02 gives -0.02..0.01.
    val rangeDec = if (minDec > maxDec) maxDec..minDec else minDec..maxDec
    val valueDec = BigDecimal(value.toString())
    val nominalDec = BigDecimal(nominalDiameter.toString())
    // Accepts either an absolute deviation or a measured diameter; e.g. 50.005 with nominal 50
    // checks 0.005.
    return if (valueDec in rangeDec) true else valueDec.minus(nominalDec) in rangeDec
}

fun RunOutDeviation?.isNull(): Boolean = this == null || (axial == null && radial == null)

fun RunOutDeviation?.isInRadialRange(letters: List<Letter>): Boolean {
    if (this.isNull() || letters.isEmpty()) return true
    // BigDecimal workaround is required as floating point arithmetics
    // would drop digits from the calculations
    val readings = letters.mapNotNull { it.value }
    // Letters with null values are dropped; if none remain the check passes.
    val max = readings.maxOrNull()
    val min = readings.minOrNull()
    return this?.radial?.let {
        max?.let { maxValue ->
            min?.let { minValue ->
                BigDecimal(maxValue.toString())
                    .subtract(BigDecimal(minValue.toString())) <= BigDecimal(it.toString())
            } ?: true
        } ?: true
    } ?: true
}
