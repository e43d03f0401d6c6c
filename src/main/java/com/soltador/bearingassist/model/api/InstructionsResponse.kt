/*
 * Holds a set of instructions (a title, three optional lists of notes and optional calculations)
 * and hand-writes its Android Parcel form. writeToParcel and the CREATOR's createFromParcel must
 * stay in lockstep. The title comes first. Each list follows as a presence int: 0 for null,
 * otherwise 1, then the size and each note. A presence int and the calculations come last.
 * createEmpty and isEmpty pair up to mark an all-null response, and clone gives a shallow copy.
 */
package com.soltador.bearingassist.model.api

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class InstructionsResponse(
    val title: String?,
    val preReq: List<InstructionNote>?,
    val steps: List<InstructionNote>?,
    val postReq: List<InstructionNote>?,
    val calculations: Calculations?,
): Parcelable, Cloneable {

    companion object Helper {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InstructionsResponse> {
            override fun createFromParcel(source: Parcel) = InstructionsResponse(
                title = source.readString(),
                preReq = if (source.readInt() != 0) {
                    val size = source.readInt()
                    ArrayList<InstructionNote>(size).apply {
                        for (i in 0 until size) {
                            add(InstructionNote.CREATOR.createFromParcel(source))
                        }
                    }
                } else null,
                steps = if (source.readInt() != 0) {
                    val size = source.readInt()
                    ArrayList<InstructionNote>(size).apply {
                        for (i in 0 until size) {
                            add(InstructionNote.CREATOR.createFromParcel(source))
                        }
                    }
                } else null,
                postReq = if (source.readInt() != 0) {
                    val size = source.readInt()
                    ArrayList<InstructionNote>(size).apply {
                        for (i in 0 until size) {
                            add(InstructionNote.CREATOR.createFromParcel(source))
                        }
                    }
                } else null,
                calculations =  if (source.readInt() != 0) parcelableCreator<Calculations>().createFromParcel(source) else null,
            )

            override fun newArray(size: Int) = arrayOfNulls<InstructionsResponse>(size)
        }

        fun createEmpty(): InstructionsResponse = InstructionsResponse(null, null, null, null, null)
    }

    /**
     * True only when all five fields are null; an empty list still counts as content, so a
     * response with steps = emptyList() is not empty.
     */
    fun isEmpty(): Boolean {
        return (title == null &&
                preReq == null &&
                steps == null &&
                postReq == null &&
                calculations == null)
    }

    /**
     * Object.clone copies fields shallowly, so the clone shares the same list and Calculations
     * instances as the original.
     */
    public override fun clone(): InstructionsResponse {
        return super.clone() as InstructionsResponse
    }

    override fun describeContents(): Int = 0

    /**
     * The write order here defines the layout createFromParcel reads back. Reordering or adding a
     * field here without the same change there shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(title)

        if (preReq == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(preReq.size)
            for (value in preReq) {
                value.writeToParcel(this, flags)
            }
        }

        if (steps == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(steps.size)
            for (value in steps) {
                value.writeToParcel(this, flags)
            }
        }

        if (postReq == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(postReq.size)
            for (value in postReq) {
                value.writeToParcel(this, flags)
            }
        }

        if (calculations == null) {
            writeInt(0)
        } else {
            writeInt(1)
            calculations.writeToParcel(this, flags)
        }
    }
}
