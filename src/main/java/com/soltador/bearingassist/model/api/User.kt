/*
 * Holds a user record decoded from JSON by a generated Moshi adapter and lets it travel through
 * Android Parcels. writeToParcel writes each field in a fixed order, and Creator reads them back
 * in that same order. The nested settings are delegated to Settings' own parcel code, so both
 * sides must keep the sequence aligned.
 */
package com.soltador.bearingassist.model.api

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class User (
    val id: String,
    val email: String?,
    val givenName: String?,
    val surname: String?,
    val language: String?,
    val companyId: String?,
    val settings: Settings,
    val status: String,
    val createdDate: String,
    val updatedDate: String,
    val inviteSentDate: String,
    val roles: MutableList<String>
): Parcelable {
    override fun describeContents() = 0

    /**
     * The write order must match createFromParcel exactly. Nullable strings are written as they
     * are and read back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(email)
        writeString(givenName)
        writeString(surname)
        writeString(language)
        writeString(companyId)
        // Settings writes itself inline with no type marker, so the reader must call Settings'
        // creator at this same position.
        settings.writeToParcel(this, flags)
        writeString(status)
        writeString(createdDate)
        writeString(updatedDate)
        writeString(inviteSentDate)
        writeStringList(roles)
    }

    class Creator : Parcelable.Creator<User> {
        /**
         * Fields that cannot be null use !!, so a parcel holding null in any of those positions
         * throws NullPointerException.
         */
        override fun createFromParcel(source: Parcel): User = User(
            source.readString()!!,
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            parcelableCreator<Settings>().createFromParcel(source),
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.createStringArrayList()!!
        )

        /**
         * Returns an empty slot array for the framework to fill.
         */
        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = Creator()
    }
}
