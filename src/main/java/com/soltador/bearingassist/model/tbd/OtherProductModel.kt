/*
 * Holds a product entry that travels both as kotlinx.serialization data, where only designation,
 * manufacturer (as "company") and productType are encoded, and as an Android Parcelable carrying
 * every property in one fixed order shared by writeToParcel and the Parcel constructor.
 */
package com.soltador.bearingassist.model.tbd

import android.os.Parcel
import android.os.Parcelable
import com.soltador.bearingassist.model.view.ProductType
import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class OtherProductModel(
    @Transient
    val id: String = UUID.randomUUID().toString(),
    override val designation: String = "",
    @SerialName("company")
    override var manufacturer: String = "",
    @Contextual
    override var productType: ProductType? = null,
    @Transient
    override var skfBearing: Boolean = false,
    @Transient
    override val shortDescription: String? = null
) : ProductInterface, Parcelable {
    /**
     * Reads fields in writeToParcel's order; the non-null asserts throw if id, designation or
     * manufacturer came back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let {
            // A 0 flag means no type name follows; an unknown name makes valueOf throw.
            if (it == 0) null
            else ProductType.valueOf(parcel.readString()!!)
        },
        parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(designation)
        parcel.writeString(manufacturer)
        productType?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (skfBearing) 1 else 0)
        parcel.writeString(shortDescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Android looks up this static field by name to rebuild instances.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<OtherProductModel> {
            override fun createFromParcel(parcel: Parcel): OtherProductModel {
                return OtherProductModel(parcel)
            }

            override fun newArray(size: Int): Array<OtherProductModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
