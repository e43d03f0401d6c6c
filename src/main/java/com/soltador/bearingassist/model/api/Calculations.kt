/*
 * Holds a shaft material and two nested results, all nullable, and can be put in Android parcels,
 * handled by Moshi, Gson or kotlinx.serialization, and cloned.
 */
package com.soltador.bearingassist.model.api

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
@JsonClass(generateAdapter = true)
data class Calculations(
    @SerializedName("Shaft material")
    val shaftMaterial: String?,
    @SerializedName("Drive up result")
    val driveUpCalculations: DriveUpCalculations?,
    @SerializedName("Clearance reductions")
    val clearanceReductions: ClearanceReductions?
) : Parcelable, Cloneable {

    /**
     * super.clone copies only the fields, so the clone shares the nested objects; Cloneable on the
     * class keeps this from throwing.
     */
    public override fun clone(): Calculations {
        return super.clone() as Calculations
    }
}
