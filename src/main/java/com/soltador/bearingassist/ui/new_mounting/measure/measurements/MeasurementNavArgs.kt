/*
 * Carries the measurement type passed when navigating to a measurement screen.
 */
package com.soltador.bearingassist.ui.new_mounting.measure.measurements

import com.soltador.bearingassist.model.api.MeasurementType

data class MeasurementNavArgs(
    val measurementType: MeasurementType
)
