/*
 * Converts FiltersResponse to and from JSON for Moshi, delegating the root category and the
 * drive-up object to adapters obtained from the Moshi instance. Its keys are the Kotlin property
 * names rootFilterCategory and driveUp, not the names given by SerializedName on the class.
 * Reading requires a non-null root category and accepts a missing or null driveUp, and writing
 * emits both keys in that order.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FiltersResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FiltersResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "rootFilterCategory",
            "driveUp",
        )
    private val filterCategoryAdapter: JsonAdapter<FilterCategory> =
        moshi
            .adapter(
                FilterCategory::class.java,
                emptySet(),
                "rootFilterCategory",
            )
    private val driveUpAdapter: JsonAdapter<DriveUp?> =
        moshi.adapter(
            DriveUp::class.java,
            emptySet(),
            "driveUp",
        )

    /**
     * The capacity of 37 matches the length of "GeneratedJsonAdapter(FiltersResponse)": 21 + 15 +
     * 1 characters.
     */
    override fun toString(): String =
        buildString(37) {
            append("GeneratedJsonAdapter(").append("FiltersResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): FiltersResponse {
        var rootFilterCategory: FilterCategory? = null
        var driveUp: DriveUp? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is rootFilterCategory and 1 is driveUp, following options; unknown names are
            // skipped with their values, and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here fails immediately, whereas an absent key is caught by
                    // missingProperty after endObject.
                    rootFilterCategory =
                        filterCategoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "rootFilterCategory",
                            "rootFilterCategory",
                            reader,
                        )
                }

                1 -> {
                    driveUp = driveUpAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FiltersResponse(
            rootFilterCategory =
                rootFilterCategory
                    ?: throw Util.missingProperty(
                        "rootFilterCategory",
                        "rootFilterCategory",
                        reader,
                    ),
            driveUp = driveUp,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: FiltersResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rootFilterCategory")
        filterCategoryAdapter.toJson(writer, value_.rootFilterCategory)
        writer.name("driveUp")
        driveUpAdapter.toJson(writer, value_.driveUp)
        writer.endObject()
    }
}
