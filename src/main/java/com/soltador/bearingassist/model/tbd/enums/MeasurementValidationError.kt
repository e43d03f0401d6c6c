/*
 * Two kinds of measurement validation failure, carrying no data.
 */
package com.soltador.bearingassist.model.tbd.enums

enum class MeasurementValidationError {
    RADIAL,
    TOLERANCE
}
