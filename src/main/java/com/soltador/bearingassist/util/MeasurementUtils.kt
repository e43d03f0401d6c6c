/*
 * Checks bearing measurements against dimensional tolerances and radial run-out, and derives Mb
 * for tapered shafts. Bounds from Deviation or TaperedShaftValues are first rounded by truncated
 * to the unit's precision. They are then tested by calculateValidity, where a null bound leaves
 * that side open. calculateMeasurementErrors tests one value together with its row and its column.
 * The check…Invalidity methods return true when a value is out of range.
 */
package com.soltador.bearingassist.util

import com.soltador.bearingassist.backend.unit.UnitStorage
import com.soltador.bearingassist.model.api.Deviation
import com.soltador.bearingassist.model.api.TaperedShaftValues
import com.soltador.bearingassist.model.tbd.MeasurementPosition
import com.soltador.bearingassist.model.tbd.enums.MeasurementValidationError
import kotlin.math.pow

class MeasurementUtils {
  companion object {
    /**
     * Equals 100000; calculateValidity treats a bound equal to it as a missing limit.
     */
    val DEFAULT_MAX_VALID_THRESHOLD: Double = 10.0.pow(5)

    fun checkRadialValidity(groupValues: List<Double>, radialRunOut: Double?): Boolean {
      // Values pass when they lie within radialRunOut below the group's largest value. For
      // example, 0.10, 0.12 and 0.15 with run-out 0.04 give the range 0.11 to 0.15, so 0.10 fails.
      // A null run-out makes every group pass.
      val minVal = groupValues.max()
      val minLimit = if (radialRunOut != null) minVal!! - radialRunOut else null
      return groupValues.all { it.calculateValidity(minLimit, minVal) }
    }

    fun calculateMeasurementErrors(
      value: Double?,
      index: Int,
      allPositions: ArrayList<MeasurementPosition>,
      lines: ArrayList<Double?>,
      deviation: Deviation?,
      boreDiameter: Double?,
      unitStorage: UnitStorage
    ): Set<MeasurementValidationError> {
      val errors = mutableSetOf<MeasurementValidationError>()
      if (value == null) return errors

      val radialRunOut: Double? = deviation?.runOut?.radial.truncated(unitStorage)
      val trueMin: Double? = deviation?.dimensional?.getTrueMin().truncated(unitStorage)
      val trueMax: Double? = deviation?.dimensional?.getTrueMax().truncated(unitStorage)

      val isValuesInvalid = !value.calculateValidity(trueMin, trueMax, boreDiameter)

      val isRadialInvalidInPosition = !checkRadialValidity(
        lines.filterNotNull(),
        radialRunOut
      )

      // Collects the reading at the same index from every position, so run-out is checked down the
      // column as well as across the row.
      val verticalMeasurements = allPositions.mapNotNull { it.lines[index] }

      val isRadialInvalidInLines = !checkRadialValidity(
        verticalMeasurements,
        radialRunOut
      )

      if (isValuesInvalid) {
        errors.add(MeasurementValidationError.TOLERANCE)
      }

      if (isRadialInvalidInPosition || isRadialInvalidInLines) {
        errors.add(MeasurementValidationError.RADIAL)
      }

      return errors
    }

    fun checkMToleranceInvalidity(
      value: Double?,
      taperedShaftValues: TaperedShaftValues?,
      boreDiameter: Double?,
      unitStorage: UnitStorage
    ): Boolean {
      val onlyM = taperedShaftValues?.toleranceLow.truncated(unitStorage)
      val onlyP = taperedShaftValues?.toleranceHigh.truncated(unitStorage)

      return !value.calculateValidity(onlyM, onlyP, boreDiameter)
    }

    fun checkMBToleranceInvalidity(
      independentW: Double?,
      independentG: Double?,
      m: Double?,
      p: Double?,
      taperedShaftValues: TaperedShaftValues?,
      unitStorage: UnitStorage
    ): Boolean {
      // The text from calculateMb is parsed back to a number; its "-" becomes null, which
      // calculateValidity counts as valid.
      val mb = calculateMb(independentW, independentG, m, p, unitStorage).toDoubleOrNull()

      val mbMin = taperedShaftValues?.deltaToleranceLow.truncated(unitStorage)
      val mbMax = taperedShaftValues?.deltaToleranceHigh.truncated(unitStorage)

      return !mb.calculateValidity(mbMin, mbMax)
    }

    fun calculateMb(
      independentW: Double?,
      independentG: Double?,
      m: Double?,
      p: Double?,
      unitStorage: UnitStorage
    ): String {
      return if (
        independentW != null &&
        independentG != null &&
        m != null &&
        p != null &&
        independentG != 0.0
      ) {
        // With W 2, G 4, p 0.05 and m 0.01, this gives 0.5 times 0.04, which is 0.02.
        val value = (independentW / independentG) * (p - m)
        value.toDecimalString(unitStorage, true)
      } else {
        "-"
      }
    }
  }
}
