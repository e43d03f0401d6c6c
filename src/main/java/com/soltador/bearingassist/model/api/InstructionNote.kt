/*
 * Holds an instruction note that can nest further notes as steps and carry content items, and
 * flattens it to a Parcel and back. Each nullable list is written as a presence flag, then a size,
 * then its elements in order, and Creator must read them back in exactly that order.
 */
package com.soltador.bearingassist.model.api

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
public data class InstructionNote(
    public val noteType: String?,
    public val stepList: List<InstructionNote>?,
    public val content: List<Content>?
) : Parcelable, Cloneable {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(parcel: Parcel, flags: Int): Unit = parcel.run {
        writeString(noteType)
        // A 0 flag marks a null list and a 1 flag comes before the size, so an empty list (1, 0)
        // stays distinct from null on the way back.
        if (stepList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(stepList.size)
            stepList.forEach {
                // Steps are written inline by recursion, so each step's full field sequence
                // appears before the parent's content block.
                it.writeToParcel(this, flags)
            }
        }
        if (content == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(content.size)
            content.forEach {
                it.writeToParcel(this, flags)
            }
        }
    }

    /**
     * Object.clone gives a shallow copy, so the clone shares its stepList and content lists with
     * the original.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): InstructionNote = super.clone() as InstructionNote

    public class Creator : Parcelable.Creator<InstructionNote> {
        public override fun createFromParcel(parcel: Parcel): InstructionNote = parcel.run {
            // Arguments are evaluated left to right, matching the write order: string, step flag
            // and size, then content flag and size.
            InstructionNote(
                readString(),
                if (readInt() == 0) null else readInt().let { size ->
                    ArrayList<InstructionNote>(size).apply {
                        repeat(size) {
                            // Each nested step is rebuilt through CREATOR, recursing as deeply as
                            // the steps were written.
                            add(InstructionNote.CREATOR.createFromParcel(this@run))
                        }
                    }
                },
                if (readInt() == 0) null else readInt().let { size ->
                    ArrayList<Content>(size).apply {
                        repeat(size) {
                            add(parcelableCreator<Content>().createFromParcel(this@run))
                        }
                    }
                }
            )
        }

        public override fun newArray(size: Int): Array<InstructionNote?> = arrayOfNulls(size)
    }

    public companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable machinery looks
         * up by that name.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<InstructionNote> = Creator()
    }
}
