/*
 * Names each filter and its request parameter key; the three dimension keys also carry a format
 * string resource, while BEARING_TYPE and FILTER_TYPE have a null format.
 */
package com.soltador.bearingassist.model.view

import com.soltador.bearingassist.R

enum class FilterKey(val key: String, val format: Int? = null) {
    INNER_DIAMETER("boreDiameter", R.string.bearings_filter_dimension_inner_diameter_format),
    OUTER_DIAMETER("outerDiameter", R.string.bearings_filter_dimension_outer_diameter_format),
    DEPTH("width", R.string.bearings_filter_dimension_depth_format),
    BEARING_TYPE("z11"),
    FILTER_TYPE("filterType")
}
