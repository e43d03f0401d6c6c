/*
 * Immutable asset record that Gson, Moshi and kotlinx serialization can read, and that Android can
 * pass through a Parcel; writeToParcel and Creator must keep one field order.
 */
package com.soltador.bearingassist.model.tbd

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class Asset(
	@SerializedName(value = "assetId", alternate = ["assetID"])
	val assetId: String,
	val description: String,
	val assetKey: String
) : Parcelable, Cloneable {
	@Throws(CloneNotSupportedException::class)
	public override fun clone(): Asset {
		// Object.clone makes a shallow copy, so the copy shares the same String instances.
		return super.clone() as Asset
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		with(parcel) {
			writeString(assetId)
			writeString(description)
			writeString(assetKey)
		}
	}

	class Creator : Parcelable.Creator<Asset> {
		override fun createFromParcel(parcel: Parcel): Asset {
			// Reads fields in the order writeToParcel wrote them; each !! throws if the parcel
			// holds a null string.
			return Asset(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
		}

		override fun newArray(size: Int): Array<Asset?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Asset> = Creator()
	}
}
