/*
 * Converts Tapered objects to and from JSON objects with the keys position, bc and taper, using a
 * separate adapter from the given Moshi for each value. fromJson accepts the keys in any order and
 * skips unknown keys, storing values in locals. It builds the Tapered only after the closing
 * brace, so a missing position is detected at that point. toJson rejects a null value and writes
 * the three keys in a fixed order.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TaperedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Tapered>() {

    /**
     * selectName returns 0, 1 or 2 in this key order, and the when branches in fromJson rely on
     * that numbering.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("position", "bc", "taper")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "position"
    )

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
        "bc"
    )

    private val nullableListOfTaperAdapter: JsonAdapter<List<Taper>?>
            = moshi.adapter(Types.newParameterizedType(List::class.java, Taper::class.java), emptySet(), "taper")

    /**
     * The capacity of 29 equals the length of "GeneratedJsonAdapter(Tapered)": 21 characters for
     * the prefix, 7 for the name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("Tapered").append(')')
        }

    override fun fromJson(reader: JsonReader): Tapered {
        var position: Int? = null
        var bc: Double? = null
        var taper: List<Taper>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // position is a required Int, so an explicit JSON null fails here, while an absent
                // key fails later when the Tapered is constructed.
                0 -> position = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position",
                    reader)
                1 -> bc = this.nullableDoubleAdapter.fromJson(reader)
                2 -> taper = this.nullableListOfTaperAdapter.fromJson(reader)
                -1 -> {
                    // The value of an unrecognized key is consumed along with its name, so the
                    // loop stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Tapered(
            position = position ?: throw Util.missingProperty("position", "position", reader),
            bc = bc,
            taper = taper
        )
    }

    override fun toJson(writer: JsonWriter, value: Tapered?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("position")
        this.intAdapter.toJson(writer, value.position)
        writer.name("bc")
        this.nullableDoubleAdapter.toJson(writer, value.bc)
        writer.name("taper")
        this.nullableListOfTaperAdapter.toJson(writer, value.taper)
        writer.endObject()
    }
}
