/*
 * Holds a team's id, label and members. Gson maps it from the teamId and teamName keys, and a
 * generated Moshi adapter also reads it. Parcelable is implemented by hand: writeToParcel and the
 * CREATOR companion must handle the fields in the same order, because a Parcel is read back
 * sequentially with no keys.
 */
package com.soltador.bearingassist.model.api

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Team(
    @SerializedName("teamId")
    val id: String,
    @SerializedName("teamName")
    val label: String,
    val members: List<Member>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is id, label, member count, then each member, and createFromParcel reads in
     * exactly that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(label)
        parcel.writeInt(members.size)
        for (member in members) {
            member.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Team> {
        override fun createFromParcel(parcel: Parcel): Team {
            // The as String cast throws if the parcel holds null at this position.
            val id = parcel.readString() as String
            val label = parcel.readString() as String
            val membersSize = parcel.readInt()
            val members = ArrayList<Member>(membersSize)
            for( i in 0 until membersSize) {
                // Each Member is rebuilt through the creator that parcelableCreator looks up,
                // mirroring member.writeToParcel in the write loop.
                members.add(parcelableCreator<Member>().createFromParcel(parcel))
            }
            return Team(
                id = id,
                label = label,
                members = members
            )
        }

        override fun newArray(size: Int): Array<Team?> {
            return arrayOfNulls(size)
        }
    }
}
