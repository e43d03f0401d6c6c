/*
 * Holds a housing's type, dimensions, per-position measurements and a filled flag, and supports
 * both kotlinx serialization and Android parcels. Parcel support is hand-written: each
 * writeToParcel emits fields in a fixed order and the matching Creator reads them back in that
 * same order, so both sides must change together. Clone replaces the shallow copy's nested objects
 * with their own clones.
 */
package com.soltador.bearingassist.model.tbd

import android.os.Parcel
import android.os.Parcelable
import com.soltador.bearingassist.model.api.HousingType
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

@Serializable
data class HousingModel(
    var type: HousingType = HousingType.SPLIT,
    var dimensions: Dimensions = Dimensions(),
    var measurements: Measurements = Measurements(),
    var dimensionsFilled: Boolean = false,
) : Parcelable, Cloneable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The enum goes by name; a name with no matching constant makes valueOf throw on read, as
        // does a null string via the non-null assertion.
        out.writeString(this.type.name)
        this.dimensions.writeToParcel(out, flags)
        this.measurements.writeToParcel(out, flags)
        // Stored as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (this.dimensionsFilled) 1 else 0)
    }

    class Creator : Parcelable.Creator<HousingModel> {
        override fun createFromParcel(parcel: Parcel): HousingModel {
            // Arguments are read in the exact write order: type, dimensions, measurements, flag.
            return HousingModel(
                HousingType.valueOf(parcel.readString()!!),
                parcelableCreator<Dimensions>().createFromParcel(parcel),
                Measurements.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<HousingModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HousingModel> = Creator()
    }

    public override fun clone(): HousingModel {
        // super.clone copies references only, so without the next two lines the copy would share
        // dimensions and measurements with this object.
        val clone = super.clone() as HousingModel
        clone.dimensions = this.dimensions.clone()
        clone.measurements = this.measurements.clone()
        return clone
    }

    @Serializable
    data class Measurements(
        var positions: ArrayList<MeasurementPosition> = arrayListOf(
            MeasurementPosition("A"),
            MeasurementPosition("B"),
            MeasurementPosition("C1"),
            MeasurementPosition("C2"),
            MeasurementPosition("D"),
        ),
        var notes: String? = null
    ) : Parcelable, Cloneable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The count comes first so the Creator knows how many positions follow; the default
            // list writes 5, then five positions, then notes.
            out.writeInt(this.positions.size)
            this.positions.forEach { it.writeToParcel(out, flags) }
            out.writeString(this.notes)
        }

        class Creator : Parcelable.Creator<Measurements> {
            override fun createFromParcel(parcel: Parcel): Measurements {
                val size = parcel.readInt()
                val positions = ArrayList<MeasurementPosition>(size)
                repeat(size) {
                    positions.add(MeasurementPosition.CREATOR.createFromParcel(parcel))
                }
                return Measurements(
                    positions,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Measurements?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Measurements> = Creator()
        }

        public override fun clone(): Measurements {
            val clone = super.clone() as Measurements
            // A new list holds a clone of each position, so adding or removing positions on the
            // copy leaves the original list untouched.
            clone.positions = ArrayList(this.positions.map { it.clone() })
            return clone
        }
    }
}
