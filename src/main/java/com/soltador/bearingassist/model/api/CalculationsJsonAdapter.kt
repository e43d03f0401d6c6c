/*
 * Converts Calculations to and from JSON through Moshi, with a string adapter for shaftMaterial
 * and adapters for the two nested types obtained from Moshi. Reading accepts the keys in any order
 * and skips unknown ones. Every field is optional, and a field that is absent or null stays null
 * in the result. Writing visits all three keys in a fixed order and passes each value, null or
 * not, to its adapter.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CalculationsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Calculations>() {
    /**
     * The keys are the Kotlin property names, not the SerializedName keys in Calculations, so this
     * adapter does not read those keys; indexes 0 to 2 match the when branches below.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("shaftMaterial", "driveUpCalculations",
                    "clearanceReductions")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "shaftMaterial")

    private val nullableDriveUpCalculationsAdapter: JsonAdapter<DriveUpCalculations?> =
        moshi.adapter(DriveUpCalculations::class.java, emptySet(), "driveUpCalculations")

    private val nullableClearanceReductionsAdapter: JsonAdapter<ClearanceReductions?> =
        moshi.adapter(ClearanceReductions::class.java, emptySet(), "clearanceReductions")

    override fun fromJson(reader: JsonReader): Calculations {
        // No missing-key check follows the loop, so a field that never appears is left null.
        var shaftMaterial: String? = null
        var driveUpCalculations: DriveUpCalculations? = null
        var clearanceReductions: ClearanceReductions? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its whole value keeps the reader aligned on the
                    // next key.
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is accepted and stored here, and a repeated key replaces the
                    // earlier value.
                    shaftMaterial = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    driveUpCalculations = nullableDriveUpCalculationsAdapter.fromJson(reader)
                }
                2 -> {
                    clearanceReductions = nullableClearanceReductionsAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return Calculations(
            shaftMaterial = shaftMaterial,
            driveUpCalculations = driveUpCalculations,
            clearanceReductions = clearanceReductions
        )
    }

    override fun toJson(writer: JsonWriter, value: Calculations?) {
        // A null Calculations is refused instead of being written; nullSafe() wraps this adapter
        // to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shaftMaterial")
        nullableStringAdapter.toJson(writer, value.shaftMaterial)
        writer.name("driveUpCalculations")
        nullableDriveUpCalculationsAdapter.toJson(writer, value.driveUpCalculations)
        writer.name("clearanceReductions")
        nullableClearanceReductionsAdapter.toJson(writer, value.clearanceReductions)
        writer.endObject()
    }

    /**
     * The capacity 34 is the exact text length: 21 characters of prefix, 12 of the name and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("Calculations").append(')')
    }
}
