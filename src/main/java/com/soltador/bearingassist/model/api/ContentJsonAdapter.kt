/*
 * Reads and writes Content as a JSON object with six keys: four nullable strings and two required
 * booleans. The options table, the two delegate adapters and the when branches in fromJson share
 * one key order, so a key's position in Options.of picks the branch that parses it. fromJson
 * collects values into locals, skips unknown keys, and builds Content only after the object
 * closes, while toJson writes every key in the same fixed order.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Content>() {
    /**
     * Indices 0 to 5 must stay aligned with the when branches in fromJson, because reordering
     * names here without reordering branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text",
            "xrefValue", "xrefText", "imgRef", "bold", "listItem")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "text")

    @Suppress("UNCHECKED_CAST")
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "bold")

    override fun toString(): String =
            StringBuilder(29).append("GeneratedJsonAdapter(Content)").toString()

    override fun fromJson(reader: JsonReader): Content {
        var text: String? = null
        var xrefValue: String? = null
        var xrefText: String? = null
        var imgRef: String? = null
        // Nullable locals separate a key never seen from a parsed false, and a repeated key
        // overwrites the earlier value.
        var bold: Boolean? = null
        var listItem: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> text = nullableStringAdapter.fromJson(reader)
                1 -> xrefValue = nullableStringAdapter.fromJson(reader)
                2 -> xrefText = nullableStringAdapter.fromJson(reader)
                3 -> imgRef = nullableStringAdapter.fromJson(reader)
                // A null result for bold or listItem becomes an unexpectedNull error rather than
                // being stored.
                4 -> bold = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bold",
                        "bold", reader)
                5 -> listItem = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listItem", "listItem",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // String fields left unset stay null, but an absent bold or listItem throws
        // missingProperty; for example {"text":"a","bold":true} fails on listItem.
        return Content(
                text = text,
                xrefValue = xrefValue,
                xrefText = xrefText,
                imgRef = imgRef,
                bold = bold ?: throw Util.missingProperty("bold", "bold", reader),
                listItem = listItem ?: throw Util.missingProperty("listItem", "listItem", reader)
        )
    }

    /**
     * Null input throws at once, so callers wrap with nullSafe for nullable values; null strings
     * go to the writer, whose serializeNulls setting decides whether the key appears.
     */
    override fun toJson(writer: JsonWriter, value_: Content?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("xrefValue")
        nullableStringAdapter.toJson(writer, value_.xrefValue)
        writer.name("xrefText")
        nullableStringAdapter.toJson(writer, value_.xrefText)
        writer.name("imgRef")
        nullableStringAdapter.toJson(writer, value_.imgRef)
        writer.name("bold")
        booleanAdapter.toJson(writer, value_.bold)
        writer.name("listItem")
        booleanAdapter.toJson(writer, value_.listItem)
        writer.endObject()
    }
}
