/*
 * A min/max tolerance whose getters return the smaller or larger bound, whichever field holds it.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonClass
import java.io.Serializable

/** Defines dimensional deviation as ranges of min/max values. */
@JsonClass(generateAdapter = true)
data class DimensionalDeviation(
    val min: Double?,
    val max: Double?
) : Serializable {
    /**
     * With min 0.02 and max -0.01 this returns -0.01; if one bound is null, it returns the other.
     */
    fun getTrueMin(): Double? {
        return if (min == null) {
            max
        } else {
            max?.let { minOf(min, it) } ?: min
        }
    }

    fun getTrueMax(): Double? {
        return if (max == null) {
            min
        } else {
            min?.let { maxOf(it, max) } ?: max
        }
    }
}
