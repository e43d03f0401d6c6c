/*
 * Lists the three measurement kinds, each paired with its lowercase string value.
 */
package com.soltador.bearingassist.model.api

enum class MeasurementType(val value : String) {
    HOUSING("housing"),
    SHAFT("shaft"),
    BLUECHECK("bluecheck")
}
