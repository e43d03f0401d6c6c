/*
 * Reads and writes TaperedShaftValues as a JSON object keyed by its four property names, which are
 * all nullable doubles handled by one shared adapter. fromJson records in a bit mask which keys
 * appeared. When all four keys appeared, it calls the primary constructor. Otherwise it calls the
 * Kotlin defaults constructor, found by reflection, so absent properties take their declared
 * defaults.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TaperedShaftValuesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TaperedShaftValues>() {

    private val options: JsonReader.Options = JsonReader.Options.of("toleranceHigh", "toleranceLow",
        "deltaToleranceHigh", "deltaToleranceLow")

    /**
     * A single adapter serves all four properties, because each one is a Double?.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
        "toleranceHigh")

    /**
     * The capacity of 40 equals the length of "GeneratedJsonAdapter(TaperedShaftValues)": 21 + 18
     * + 1 characters.
     */
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("TaperedShaftValues").append(')')
        }

    @Volatile
    private var constructorRef: Constructor<TaperedShaftValues>? = null

    override fun fromJson(reader: JsonReader): TaperedShaftValues {
        var toleranceHigh: Double? = null
        var toleranceLow: Double? = null
        var deltaToleranceHigh: Double? = null
        var deltaToleranceLow: Double? = null
        // The mask starts with every bit set, and each key found clears its own bit: bit 0 for
        // toleranceHigh through bit 3 for deltaToleranceLow. An explicit JSON null also clears the
        // bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    toleranceHigh = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    toleranceLow = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    deltaToleranceHigh = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    deltaToleranceLow = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When all four low bits are cleared, the mask is 0xFFFFFFF0, meaning every property came
        // from the JSON. For example, if only toleranceHigh is present the mask is 0xFFFFFFFE, and
        // the else branch runs.
        return if (mask0 == 0xFFFFFFF0.toInt()) {
            TaperedShaftValues(
                toleranceHigh = toleranceHigh,
                toleranceLow = toleranceLow,
                deltaToleranceHigh = deltaToleranceHigh,
                deltaToleranceLow = deltaToleranceLow
            )
        } else {
            // The defaults constructor takes the four values, the mask and a marker parameter.
            // Each set mask bit makes it use that parameter's declared default instead of the
            // passed value, so with 0xFFFFFFFE the last three properties become null.
            val localConstructor: Constructor<TaperedShaftValues> = this.constructorRef ?:
                TaperedShaftValues::class.java.getDeclaredConstructor(Double::class.javaObjectType,
                Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
                toleranceHigh,
                toleranceLow,
                deltaToleranceHigh,
                deltaToleranceLow,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: TaperedShaftValues?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("toleranceHigh")
        this.nullableDoubleAdapter.toJson(writer, value.toleranceHigh)
        writer.name("toleranceLow")
        this.nullableDoubleAdapter.toJson(writer, value.toleranceLow)
        writer.name("deltaToleranceHigh")
        this.nullableDoubleAdapter.toJson(writer, value.deltaToleranceHigh)
        writer.name("deltaToleranceLow")
        this.nullableDoubleAdapter.toJson(writer, value.deltaToleranceLow)
        writer.endObject()
    }
}
