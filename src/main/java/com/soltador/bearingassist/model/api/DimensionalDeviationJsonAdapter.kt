/*
 * Moshi adapter that reads and writes DimensionalDeviation as a JSON object with min and max keys.
 * Both keys share one nullable Double adapter, created once in the constructor.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** Adapter for [DimensionalDeviation], reading and writing its "min" and "max" fields. */
class DimensionalDeviationJsonAdapter(moshi: Moshi) : JsonAdapter<DimensionalDeviation>() {
    private val options = JsonReader.Options.of("min", "max")
    /**
     * The same adapter is reused for max, because both fields are nullable Double.
     */
    private val nullableDoubleAdapter = moshi.adapter<Double?>(
        Double::class.java,
        emptySet(), "min"
    )

    override fun toString(): String = "GeneratedJsonAdapter(DimensionalDeviation)"

    /**
     * A null value throws instead of producing JSON null; otherwise min is written before max.
     */
    override fun toJson(writer: JsonWriter, value: DimensionalDeviation?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("min")
        nullableDoubleAdapter.toJson(writer, value.min)
        writer.name("max")
        nullableDoubleAdapter.toJson(writer, value.max)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): DimensionalDeviation {
        // Unset keys stay null, so {} gives DimensionalDeviation(null, null), and a later
        // duplicate key overwrites an earlier one.
        var min: Double? = null
        var max: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The indexes follow the order of the options: 0 is min and 1 is max.
            when (reader.selectName(options)) {
                0 -> {
                    min = nullableDoubleAdapter.fromJson(reader)
                }
                1 -> {
                    max = nullableDoubleAdapter.fromJson(reader)
                }
                -1 -> { // Unknown name - skip
                    // Consuming both the unknown name and its value leaves the reader at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DimensionalDeviation(
            min = min,
            max = max
        )
    }
}
