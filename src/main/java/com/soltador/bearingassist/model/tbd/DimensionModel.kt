/*
 * Wraps a dimension type, defaulting to INTERVAL, for kotlinx serialization and parcels; a parcel
 * holds only the enum name, which Creator maps back to the value.
 */
package com.soltador.bearingassist.model.tbd

import android.os.Parcel
import android.os.Parcelable

import com.soltador.bearingassist.model.view.DimensionsType

import kotlinx.serialization.Serializable

@Serializable
data class DimensionModel(
    val dimension: DimensionsType = DimensionsType.INTERVAL
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(dimension.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DimensionModel> = Creator()
    }

    class Creator : Parcelable.Creator<DimensionModel> {
        /**
         * A null or unknown name throws, through !! or valueOf.
         */
        override fun createFromParcel(parcel: Parcel): DimensionModel = DimensionModel(DimensionsType.valueOf(parcel.readString()!!))

        override fun newArray(size: Int): Array<DimensionModel?> = arrayOfNulls(size)
    }
}
