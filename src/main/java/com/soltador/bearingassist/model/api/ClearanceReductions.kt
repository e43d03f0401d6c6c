/*
 * Holds six nullable strings and can be passed as a Parcelable, through kotlinx serialization,
 * through Gson or through the Moshi adapter. Gson reads the hyphenated keys, while the Moshi
 * adapter and kotlinx serialization use the property names.
 */
package com.soltador.bearingassist.model.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
data class ClearanceReductions(
    @SerializedName("axial-max")
    val axialMax: String?,
    @SerializedName("axial-min")
    val axialMin: String?,
    @SerializedName("clearance-min")
    val clearanceMin: String?,
    @SerializedName("clearance-max")
    val clearanceMax: String?,
    @SerializedName("hmv-nut")
    val hmvNut: String?,
    @SerializedName("tightening-angle")
    val tighteningAngle: String?
): Parcelable, Cloneable {

    //Shallow copy
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): ClearanceReductions {
        // Object.clone copies the six String references into a new instance; strings are
        // immutable, so the copy shares no changeable state.
        return super.clone() as ClearanceReductions
    }
}
