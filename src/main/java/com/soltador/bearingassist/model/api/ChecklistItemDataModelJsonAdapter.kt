/*
 * Converts between ChecklistItemDataModel and a JSON object with a "key" field and a "value"
 * field, using Moshi. Reading walks the object once, keeps each recognised field in a nullable
 * local and skips unknown fields. The model is built only after the object closes, so a missing
 * field fails at that point. Writing emits both fields in key, value order, through the
 * ChecklistType adapter and the Boolean adapter that Moshi supplies.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChecklistItemDataModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChecklistItemDataModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "value")
    private val checklistTypeAdapter: JsonAdapter<ChecklistType> =
        moshi.adapter(ChecklistType::class.java, emptySet(), "key")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "value")

    /**
     * The capacity 44 is the exact length of "GeneratedJsonAdapter(ChecklistItemDataModel)": 20 +
     * 1 + 22 + 1 characters.
     */
    override fun toString(): String = StringBuilder(44)
        .append("GeneratedJsonAdapter").append('(').append("ChecklistItemDataModel").append(')')
        .toString()

    override fun fromJson(reader: JsonReader): ChecklistItemDataModel {
        var key: ChecklistType? = null
        var _value_: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "key", 1 for "value" and -1 for any other name; if a field
            // appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> key =
                        checklistTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
                                reader)
                1 -> _value_ =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
                                reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field that was present but null has already thrown above, so only a field that never
        // appeared throws here.
        return ChecklistItemDataModel(
                key = key ?: throw Util.missingProperty("key", "key", reader),
                value = _value_ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChecklistItemDataModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        checklistTypeAdapter.toJson(writer, value_.key)
        writer.name("value")
        booleanAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
