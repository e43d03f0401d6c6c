/*
 * Moshi adapter that converts Deviation to and from a JSON object with keys dimensional and
 * runOut. Each nested value goes to the adapter Moshi supplies for its type. Both adapters are
 * built once in the constructor and reused on every call. Reading accepts missing or unknown keys
 * and leaves absent fields null.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** Adapter for [Deviation], reading and writing its "dimensional" and "runOut" fields. */
class DeviationJsonAdapter(moshi: Moshi) : JsonAdapter<Deviation>() {
    /**
     * The key order sets the indexes selectName returns: 0 for dimensional and 1 for runOut.
     */
    private val options = JsonReader.Options.of(
        "dimensional", "runOut"
    )

    private val nullableDimensionalDeviationAdapter: JsonAdapter<DimensionalDeviation?> = moshi.adapter(DimensionalDeviation::class.java, emptySet(), "dimensional")
    private val nullableRunOutDeviationAdapter: JsonAdapter<RunOutDeviation?> = moshi.adapter(RunOutDeviation::class.java, emptySet(), "runOut")

    override fun toString(): String = "GeneratedJsonAdapter(Deviation)"

    /**
     * A null Deviation throws instead of being written as JSON null; wrapping the adapter with
     * nullSafe() allows null.
     */
    override fun toJson(writer: JsonWriter, value: Deviation?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dimensional")
        nullableDimensionalDeviationAdapter.toJson(writer, value.dimensional)
        writer.name("runOut")
        nullableRunOutDeviationAdapter.toJson(writer, value.runOut)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Deviation {

        // Fields start null, so a key missing from the object gives a null property, and a
        // repeated key keeps the last value read.
        var dimensional: DimensionalDeviation? = null
        var runOut: RunOutDeviation? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    dimensional = nullableDimensionalDeviationAdapter.fromJson(reader)
                }
                1 -> {
                    runOut = nullableRunOutDeviationAdapter.fromJson(reader)
                }
                -1 -> { // Unknown name - skip
                    // The name and its value must both be consumed, or the next hasNext/selectName
                    // call would land on the leftover value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Deviation(
            dimensional = dimensional,
            runOut = runOut
        )
    }
}
