/*
 * Converts Mounting to and from a JSON object whose values and options fields may both be null.
 * fromJson records in a bitmask whether options appeared. When it did, the normal constructor
 * runs. Otherwise a default-argument constructor, found by reflection and cached after the first
 * lookup, lets options take its default. toJson writes both fields even when they are null.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MountingJsonAdapter(moshi: Moshi) : JsonAdapter<Mounting>() {
    private val options: JsonReader.Options = JsonReader.Options.of("values", "options")

    private val nullableMountingValuesAdapter: JsonAdapter<MountingValues?> =
            moshi.adapter<MountingValues?>(MountingValues::class.java, emptySet(), "values")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "options")

    /**
     * Cached on first use; a race between threads only repeats the lookup, since each thread
     * stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Mounting>? = null

    override fun toString(): String {
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("Mounting").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Mounting {
        reader.beginObject()
        var values: MountingValues? = null
        var options: String? = null
        // Starts with every bit set; reading options clears bit 1, which would otherwise tell the
        // default-argument constructor to use the default.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> values = nullableMountingValuesAdapter.fromJson(reader)
                1 -> {
                    options = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: -1 with 0x2 cleared is 0xfffffffd (-3), meaning options was present, so no
        // parameter needs its default.
        if (mask == 0xfffffffd.toInt()) {
            return Mounting(
                    values = values,
                    options = options
            )
        } else {
            val localConstructor: Constructor<Mounting> = this.constructorRef ?:
            Mounting::class.java.getDeclaredConstructor(MountingValues::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // When options is absent, the mask stays -1, so this constructor gives options its
            // default null; the trailing null fills the marker slot.
            return localConstructor.newInstance(values, options, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Mounting?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("values")
        nullableMountingValuesAdapter.toJson(writer, value_.values)
        writer.name("options")
        nullableStringAdapter.toJson(writer, value_.options)
        writer.endObject()
    }
}
