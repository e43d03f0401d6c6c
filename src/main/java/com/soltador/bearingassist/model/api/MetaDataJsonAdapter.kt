/*
 * Reads and writes MetaData as a JSON object with three required string fields, using one shared
 * string adapter for all of them. fromJson walks the object key by key and matches each name
 * against the options table, which turns the name into an index. It builds the MetaData only after
 * the object closes, so a missing field fails at that point. toJson needs a non-null value and
 * writes the fields in a fixed order.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MetaDataJsonAdapter(moshi: Moshi) : JsonAdapter<MetaData>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is createdBy, 1 is
     * createdInClient, 2 is tier.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("createdBy", "createdInClient",
            "tier")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "createdBy")

    override fun toString(): String {
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("MetaData").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): MetaData {
        reader.beginObject()
        var createdBy: String? = null
        var createdInClient: String? = null
        var tier: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any field throws at once, and a repeated key overwrites the
                // earlier value.
                0 -> createdBy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdBy", "createdBy", reader)
                1 -> createdInClient = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdInClient", "createdInClient", reader)
                2 -> tier= stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tier", "tier", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields still null here were absent from the JSON and raise a missing-property error.
        return MetaData(
                createdBy = createdBy ?: throw Util.missingProperty("createdBy", "createdBy", reader),
                createdInClient = createdInClient ?: throw Util.missingProperty("createdInClient", "createdInClient", reader),
                tier = tier ?: throw Util.missingProperty("tier", "tier", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MetaData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("createdBy")
        stringAdapter.toJson(writer, value_.createdBy)
        writer.name("createdInClient")
        stringAdapter.toJson(writer, value_.createdInClient)
        writer.name("tier")
        stringAdapter.toJson(writer, value_.tier)
        writer.endObject()
    }
}
