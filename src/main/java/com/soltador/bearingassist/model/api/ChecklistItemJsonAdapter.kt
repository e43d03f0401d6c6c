/*
 * Reads and writes ChecklistItem as a JSON object holding a string "key" and a boolean "value",
 * through Moshi's String and Boolean adapters. fromJson gathers both fields into nullable locals,
 * skips unknown names, and constructs the item after endObject. toJson writes the two fields in a
 * fixed order. An explicit JSON null for either field throws straight away, and a field that is
 * missing throws when the item is constructed.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantExplicitType",
    "LocalVariableName")
class ChecklistItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChecklistItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "value")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "value")

    /**
     * The capacity 35 matches "GeneratedJsonAdapter(ChecklistItem)" exactly: 20 + 1 + 13 + 1
     * characters.
     */
    override fun toString(): String = StringBuilder(35)
        .append("GeneratedJsonAdapter").append('(').append("ChecklistItem").append(')')
        .toString()

    override fun fromJson(reader: JsonReader): ChecklistItem {
        var key: kotlin.String? = null
        var _value_: kotlin.Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> key =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
                                reader)
                1 -> _value_ =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                                "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChecklistItem(
                key = key ?: throw Util.missingProperty("key", "key", reader),
                value = _value_ ?: throw Util.missingProperty("value__", "value",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChecklistItem?) {
        // A null item throws instead of writing a JSON null; wrapping the adapter with nullSafe
        // lets it accept nullable items.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("value")
        booleanAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
