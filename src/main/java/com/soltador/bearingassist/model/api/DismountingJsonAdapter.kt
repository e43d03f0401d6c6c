/*
 * Reads and writes Dismounting as a JSON object with one nullable string key, "options", and skips
 * all other keys. fromJson tracks in a bitmask whether that key appeared. If it did, the primary
 * constructor is called directly; otherwise a cached reflective constructor that takes the mask is
 * used, so Kotlin applies the parameter's default.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class DismountingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Dismounting>() {
    private val options: JsonReader.Options = JsonReader.Options.of("options")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "options")

    /**
     * Concurrent first calls may each look the constructor up, but every write stores the same
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Dismounting>? = null

    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("Dismounting").append(')')
        }

    override fun fromJson(reader: JsonReader): Dismounting {
        var options: String? = null
        // Each set bit means a field was absent; reading the key clears bit 0 even when its value
        // is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    options = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000001.inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"options":null} leaves mask0 at -2, so Dismounting(null) is built; {} keeps -1
        // and goes to the constructor below.
        if (mask0 == 0xfffffffe.toInt()) {
            return Dismounting(
                options = options
            )
        }
        val localConstructor: Constructor<Dismounting> = this.constructorRef ?:
            Dismounting::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
                it }
        return localConstructor.newInstance(
            options,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: Dismounting?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("options")
        nullableStringAdapter.toJson(writer, value.options)
        writer.endObject()
    }
}
