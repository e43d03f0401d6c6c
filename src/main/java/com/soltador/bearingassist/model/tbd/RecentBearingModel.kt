/*
 * Holds one bearing record that can be stored two ways: kotlinx serialization, where manufacturer
 * goes under the key "company" and productType and skfBearing are left out, and Android parcels.
 * For parcels, writeToParcel writes the fields and the Parcel constructor reads them back in the
 * same fixed order.
 */
package com.soltador.bearingassist.model.tbd

import android.os.Parcel
import android.os.Parcelable
import com.soltador.bearingassist.model.view.ProductType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class RecentBearingModel(
    override val designation: String = "",

    @SerialName("company")
    override var manufacturer: String = "",

    @Transient
    override var productType: ProductType? = null,

    @Transient
    override var skfBearing: Boolean = false,

    override val shortDescription: String? = null,

    val photoURL: String? = null,

    val lang: String = "en"
) : ProductInterface, Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else ProductType.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(designation)
        parcel.writeString(manufacturer)
        // Writes a 0/1 flag before the enum name so the reader knows whether a string follows; a
        // null type writes only 0.
        if (productType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(productType!!.name)
        }
        parcel.writeInt(if (skfBearing) 1 else 0)
        parcel.writeString(shortDescription)
        parcel.writeString(photoURL)
        parcel.writeString(lang)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecentBearingModel> =
            object : Parcelable.Creator<RecentBearingModel> {
                override fun createFromParcel(parcel: Parcel): RecentBearingModel {
                    return RecentBearingModel(parcel)
                }

                override fun newArray(size: Int): Array<RecentBearingModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
