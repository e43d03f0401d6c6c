/*
 * Says which filter mode produced a dimension change: fixed or interval.
 */
package com.soltador.bearingassist.scene.bearing.filter

enum class DimensionType { FIXED, INTERVAL }
