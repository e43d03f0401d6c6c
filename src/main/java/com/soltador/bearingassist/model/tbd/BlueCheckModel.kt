/*
 * Holds a checklist of lettered lines, each with an optional numeric value, plus optional notes,
 * which can be serialized, parcelled and deep-copied. A parcel holds the line count, then each
 * line's letter, a presence flag and the value if present, and finally the notes. createFromParcel
 * reads these fields back in the same order.
 */
package com.soltador.bearingassist.model.tbd

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class BlueCheckModel(
    var lines: ArrayList<Line> = arrayListOf(
        Line("A"),
        Line("B"),
        Line("C"),
        Line("D")
    ),
    var notes: String? = null
) : Parcelable,Cloneable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BlueCheckModel> {
            override fun createFromParcel(parcel: Parcel): BlueCheckModel {
                // The read order must match writeToParcel: count, then each line, then notes. Any
                // reordering misreads every field after it.
                val linesSize = parcel.readInt()
                val lines = ArrayList<Line>(linesSize).apply {
                    for (i in 0 until linesSize) {
                        add(Line.CREATOR.createFromParcel(parcel))
                    }
                }
                return BlueCheckModel(
                    lines = lines,
                    notes = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<BlueCheckModel?> {
                return arrayOfNulls(size)
            }


        }

    }
    /**
     * super.clone gives a shallow copy that shares the lines list, so the list is rebuilt with
     * cloned lines.
     */
    public override fun clone(): BlueCheckModel {
        val copy = super.clone() as BlueCheckModel
        // The clone takes fresh copies of the lines; this instance keeps its own list.
        copy.lines = lines.map { it.clone() }.toCollection(ArrayList())
        return copy
    }
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(lines.size)
        lines.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(notes)
    }

    @Serializable
    data class Line(val letter: String, var value: Double? = null) : Parcelable ,Cloneable{
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Line> {
                override fun createFromParcel(parcel: Parcel): Line {
                    return Line(
                        letter = parcel.readString()!!,
                        value = if (parcel.readInt() != 0) parcel.readDouble() else null
                    )
                }

                override fun newArray(size: Int): Array<Line?> {
                    return arrayOfNulls(size)
                }
            }
        }
        public override fun clone(): Line {
            // A shallow copy is enough because letter is an immutable String and value is an
            // immutable Double.
            return super.clone() as Line
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(letter)
            parcel.writeInt(if (value != null) 1 else 0)
            if (value != null) {
                parcel.writeDouble(value!!)
            }
        }
    }
}
