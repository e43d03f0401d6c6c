/*
 * Holds a lettered measurement position with a list of nullable readings, which can be serialized
 * with kotlinx and passed through Android Parcels. writeToParcel writes the letter, the list size,
 * then each value with a presence flag. Creator.createFromParcel reads them back in exactly that
 * order, so the two must change together.
 */
package com.soltador.bearingassist.model.tbd

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class MeasurementPosition(val letter: String, var lines: ArrayList<Double?> = arrayOfNulls<Double>(4).toCollection(ArrayList())) : Parcelable, Cloneable {

    /**
     * The copy is shallow, so the clone shares the same lines ArrayList with the original.
     */
    public override fun clone(): MeasurementPosition {
        return super.clone() as MeasurementPosition
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(letter)
            writeInt(lines.size)
            // each entry is a presence flag followed by the value when present
            for (value in lines)
                if (value == null) writeInt(0) else {
                    writeInt(1)
                    writeDouble(value)
                }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MeasurementPosition> = Creator()
    }

    class Creator : Parcelable.Creator<MeasurementPosition> {
        override fun createFromParcel(parcel: Parcel): MeasurementPosition {
            val letter = parcel.readString()!!
            val size = parcel.readInt()
            val lines = ArrayList<Double?>(size)
            for (i in 0 until size) {
                // A zero flag gives null without reading a double, so [1.5, null] is read back as
                // size 2, then flag 1 and 1.5, then flag 0.
                lines.add(if (parcel.readInt() == 0) null else parcel.readDouble())
            }
            return MeasurementPosition(letter, lines)
        }

        override fun newArray(size: Int): Array<MeasurementPosition?> {
            return arrayOfNulls(size)
        }
    }
}
