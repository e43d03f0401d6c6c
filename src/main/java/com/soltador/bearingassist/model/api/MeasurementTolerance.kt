package com.soltador.bearingassist.model.api

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

/**
 * Contains Json mapping to dimensional component and Run out tolerance
 */
@JsonClass(generateAdapter = true)
data class MeasurementTolerance(val dimensional: Tolerance?, @SerializedName("run-out") val runOut: Tolerance?):
        Cloneable {
    /**
     * This is a shallow copy: the returned object shares the same Tolerance instances.
     */
    public override fun clone(): MeasurementTolerance = super.clone() as MeasurementTolerance
}
