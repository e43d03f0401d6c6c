/*
 * Holds mutable nullable axial and radial tolerances, both defaulting to null.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RunOutTolerance(
    var axial: Double? = null,
    var radial: Double? = null
)
