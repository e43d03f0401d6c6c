/*
 * Product record read from and written to JSON through Moshi; measurements, mounting and
 * dismounting may be null, and the other seven fields are required.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Product constructor(
    val skfBearing: Boolean,
    val designation: String,
    val productType: String,
    val company: String,
    val checklist: Set<ChecklistItem>,
    var reportBearingId: String,
    var measurementCount: MeasurementCount,
    var measurements: List<Measurement>?,
    val mounting: Mounting?,
    val dismounting: Dismounting?,
) {
}
