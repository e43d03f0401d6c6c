/*
 * Carries drive-up request fields as nullable strings. Gson maps them to keys containing spaces,
 * and Parcelize lets the object be written to an Android Parcel.
 */
package com.soltador.bearingassist.model.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DriveUpRequestData(
    @SerializedName("previous mountings")
    var previousMountings: String?,
    @SerializedName("clearance reduction")
    var clearanceReduction: String?,
    @SerializedName("shaft material")
    var shaftMaterial: String?,
    @SerializedName("shaft bore diameter")
    var shaftBoreDiameter: String?
) : Parcelable
