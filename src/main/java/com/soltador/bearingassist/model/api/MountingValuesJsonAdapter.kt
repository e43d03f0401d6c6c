/*
 * Converts MountingValues to and from JSON with Moshi, keyed by the Kotlin property names.
 * fromJson reads keys in any order into locals and records in a bitmask which keys appeared. It
 * then calls the constructor directly, or a cached default-argument constructor found by
 * reflection when some keys were absent. toJson writes the five properties in a fixed order.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MountingValuesJsonAdapter(moshi: Moshi) : JsonAdapter<MountingValues>() {

    /**
     * selectName returns this list's index of the key just read, so this order must match the when
     * branches in fromJson; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "temperature",
            "preClearance",
            "postClearance",
            "startPressure",
            "distance"
    )

    /**
     * A single nullable Double adapter serves all five fields because they share one type.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
            Double::class.javaObjectType, emptySet(),
            "temperature"
    )

    /**
     * The reflective constructor is looked up once and then reused. Concurrent first calls may
     * each look it up, and the last one stored is kept.
     */
    @Volatile
    private var constructorRef: Constructor<MountingValues>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("MountingValues").append(')')
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): MountingValues {
        var temperature: Double? = null
        var preClearance: Double? = null
        var postClearance: Double? = null
        var startPressure: Double? = null
        var distance: Double? = null
        // Starting at -1 sets every bit. Bits 0 to 4 stand for temperature through distance and
        // are cleared when that key is read, even if its value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // temperature
                    temperature = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // preClearance
                    preClearance = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // postClearance
                    postClearance = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // startPressure
                    startPressure = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // distance
                    distance = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consuming the value as well as the name keeps the reader positioned on the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If all five keys were seen, only bits 5 to 31 remain (0xffffffe0), so the plain
        // constructor suffices. For example, if only temperature and distance were present, the
        // mask ends as 0xffffffee. Bits 1 to 3 stay set, and the synthetic constructor applies the
        // null defaults for those three properties.
        return if (mask0 == 0xffffffe0.toInt()) {
            // Non-reflection call, cool!
            MountingValues(
                    temperature = temperature,
                    preClearance = preClearance,
                    postClearance = postClearance,
                    startPressure = startPressure,
                    distance = distance
            )
        } else {
            // Uh oh, we called one or more default args. Do the reflection...
            (constructorRef
                    ?: MountingValues::class.java.getDeclaredConstructor(Double::class.javaObjectType,
                    Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
                    Double::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }).
                    newInstance(temperature, preClearance, postClearance, startPressure, distance, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MountingValues?) {
        // A null value throws here; wrapping the adapter with nullSafe is required to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("temperature")
        nullableDoubleAdapter.toJson(writer, value_.temperature)
        writer.name("preClearance")
        nullableDoubleAdapter.toJson(writer, value_.preClearance)
        writer.name("postClearance")
        nullableDoubleAdapter.toJson(writer, value_.postClearance)
        writer.name("startPressure")
        nullableDoubleAdapter.toJson(writer, value_.startPressure)
        writer.name("distance")
        nullableDoubleAdapter.toJson(writer, value_.distance)
        writer.endObject()
    }
}
