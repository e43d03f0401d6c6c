/*
 * Holds drive-up start-position force, pressure and distance values, each with an alt-2 variant,
 * plus two nut strings, and maps them to hyphenated JSON keys through Gson's @SerializedName,
 * which Moshi and kotlinx.serialization do not read. As a Parcelable it is written by
 * writeToParcel and rebuilt by Creator.createFromParcel, which read and write the same fixed field
 * order, so the two must change together.
 */
package com.soltador.bearingassist.model.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class DriveUpCalculations(

    @SerializedName("start-pos-force")
    val startPosForce: Double?,

    @SerializedName("start-pos-force_alt-2")
    val startPosForceAlt: Double?,

    @SerializedName("start-pos-pressure")
    val startPosPressure: Double?,

    @SerializedName("start-pos-pressure_alt-2")
    val startPosPressureAlt: Double?,

    @SerializedName("start-pos-distance")
    val startPosDistance: Double?,

    @SerializedName("start-pos-distance_alt-2")
    val startPosDistanceAlt: Double?,

    @SerializedName("hmv-nut")
    val hmvNut: String?,

    @SerializedName("hmv-nut_alt-2")
    val hmvNutAlt: String?,

): Parcelable, Cloneable {

    /**
     * The copy is shallow, but every field is a read-only Double? or String?, so sharing them is
     * harmless.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): DriveUpCalculations = super.clone() as DriveUpCalculations

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null writes only int 0, while 2.5 writes 1 and then 2.5, so the reader knows whether a
        // double follows.
        if (startPosForce == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(startPosForce)
        }
        if (startPosForceAlt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(startPosForceAlt)
        }
        if (startPosPressure == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(startPosPressure)
        }
        if (startPosPressureAlt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(startPosPressureAlt)
        }
        if (startPosDistance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(startPosDistance)
        }
        if (startPosDistanceAlt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(startPosDistanceAlt)
        }
        // Strings need no flag because writeString records null itself.
        parcel.writeString(hmvNut)
        parcel.writeString(hmvNutAlt)
    }

    /**
     * Returns 0 because nothing here is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DriveUpCalculations> = Creator()
    }

    class Creator : Parcelable.Creator<DriveUpCalculations> {

        /**
         * Reads must match the write order exactly, or every later field is misread.
         */
        override fun createFromParcel(parcel: Parcel): DriveUpCalculations {
            // Each nullable double is preceded by a presence flag (0 = null)
            return DriveUpCalculations(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<DriveUpCalculations?> {
            return arrayOfNulls(size)
        }
    }
}
