/*
 * Converts Filter objects to and from JSON objects for Moshi. It uses one delegate adapter for the
 * nested subCategory and a single shared string adapter for both label and value. Reading walks
 * the object's names once and keeps the last value seen for each known key. Required fields are
 * checked only after the object closes, and writing always emits all three keys in a fixed order.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FilterJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Filter>() {
    /**
     * The index order here fixes the branch numbers in fromJson: 0 is subCategory, 1 is label and
     * 2 is value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subCategory", "label", "value")
    private val subCategoryAdapter: JsonAdapter<FilterCategory?> =
        moshi
            .adapter<FilterCategory?>(
                FilterCategory::class.java,
                emptySet(),
                "subCategory",
            )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "label",
        )
    /**
     * The capacity of 28 is the exact length of "GeneratedJsonAdapter(Filter)": 21 + 6 + 1
     * characters.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Filter").append(')')
        }

    override fun fromJson(reader: JsonReader): Filter {
        var subCategory: FilterCategory? = null
        var label: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and a name not in options yields -1 and
            // is skipped together with its value.
            when (reader.selectName(options)) {
                0 -> {
                    subCategory = subCategoryAdapter.fromJson(reader)
                }

                1 -> {
                    // An explicit JSON null for label fails here at once, while an absent label
                    // fails only after the whole object has been read.
                    label =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "label",
                            "label",
                            reader,
                        )
                }
                2 -> {
                    value =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "value__",
                            "value",
                            reader,
                        )
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // subCategory may stay null whether it was absent or null in the input; label and value
        // must both have been read, or missingProperty is thrown.
        return Filter(
            subCategory = subCategory,
            label = label ?: throw Util.missingProperty("label", "label", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Filter?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subCategory")
        subCategoryAdapter.toJson(writer, value_.subCategory)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
