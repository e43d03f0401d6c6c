/*
 * Converts InstructionNote to and from JSON for Moshi, delegating each of the three properties to
 * an adapter obtained from the Moshi instance at construction. Reading matches keys against a
 * fixed options table, so keys may arrive in any order and unknown keys are skipped. Writing emits
 * all three keys in a fixed order.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

public class InstructionNoteJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InstructionNote>() {
    /**
     * The index of each name here is the matching case in fromJson: 0 is noteType, 1 is stepList,
     * 2 is content.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("noteType", "stepList", "content")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "noteType")

    /**
     * Elements are converted by whatever adapter Moshi supplies for InstructionNote, so nested
     * steps are parsed one element at a time.
     */
    private val nullableListOfInstructionNoteAdapter: JsonAdapter<List<InstructionNote>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, InstructionNote::class.java), emptySet(), "stepList")

    private val nullableListOfContentAdapter: JsonAdapter<List<Content>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Content::class.java), emptySet(), "content")

    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("InstructionNote").append(')')
    }

    public override fun fromJson(reader: JsonReader): InstructionNote = reader.run {
        // All fields start as null, so a missing key yields a null property rather than an error,
        // and a repeated key keeps its last value.
        var noteType: String? = null
        var stepList: List<InstructionNote>? = null
        var content: List<Content>? = null
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                -1 -> {
                    // selectName returns -1 for a name not in options, and skipping both the name
                    // and its whole value keeps the reader aligned on the next key.
                    skipName()
                    skipValue()
                }
                0 -> noteType = nullableStringAdapter.fromJson(this)
                1 -> stepList = nullableListOfInstructionNoteAdapter.fromJson(this)
                2 -> content = nullableListOfContentAdapter.fromJson(this)
            }
        }
        endObject()
        // No property is required, so {"noteType":"x"} gives InstructionNote("x", null, null).
        return InstructionNote(noteType, stepList, content)
    }

    public override fun toJson(writer: JsonWriter, `value`: InstructionNote?): Unit {
        // Only a null note is rejected here, while null properties are passed on to the delegate
        // adapters.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("noteType")
            nullableStringAdapter.toJson(this, value.noteType)
            name("stepList")
            nullableListOfInstructionNoteAdapter.toJson(this, value.stepList)
            name("content")
            nullableListOfContentAdapter.toJson(this, value.content)
            endObject()
        }
    }
}
