/*
 * Holds the three bearing dimension entries as raw text strings.
 */
package com.soltador.bearingassist.scene.bearing.filter

data class FilterDimension(
    val innerDiameter: String,
    val outerDiameter: String,
    val depth: String
)
