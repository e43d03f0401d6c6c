package com.soltador.bearingassist.ui.bearings.filters.dto

/**
 * The filters of a bearing search as the user entered them, in the current unit: each dimension is
 * a fixed value ("25") or an interval ("20-30"), and the bearing type is a BearingType value. An
 * empty string means no filter.
 */
data class BearingFilterParams(
    val innerDiameter: String = "",
    val outerDiameter: String = "",
    val depth: String = "",
    val bearingType: String = "",
)

/**
 * Whether at least one of the three dimensions is filtered on.
 */
fun BearingFilterParams.hasAnyDimensionFilter(): Boolean =
    innerDiameter.isNotBlank() || outerDiameter.isNotBlank() || depth.isNotBlank()
