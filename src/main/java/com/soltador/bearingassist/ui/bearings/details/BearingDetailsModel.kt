package com.soltador.bearingassist.ui.bearings.details

import com.soltador.bearingassist.model.tbd.BearingModel

/**
 * The bearing as the details screen shows it: units in their short form ("kg", "g", "in", "mm"),
 * as the legacy dimensions view gives them. A successful lookup without a bearing shows an empty
 * one.
 */
fun BearingModel?.toBearingDetailsModel(): BearingModel =
    this?.copy(
        weightUnit = when (weightUnit) {
            "kilogram" -> "kg"
            "gram" -> "g"
            else -> weightUnit
        },
        lengthUnit = when (lengthUnit) {
            "inch" -> "in"
            "millimeter" -> "mm"
            else -> lengthUnit
        }
    ) ?: BearingModel()
