/*
 * Converts Document to and from a JSON object whose only recognised key is "descriptions", passing
 * the list itself to a List<String> adapter from Moshi.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class DocumentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Document>() {
    private val options: JsonReader.Options = JsonReader.Options.of("descriptions")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "descriptions")

    override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("Document").append(')')
        }

    override fun fromJson(reader: JsonReader): Document {
        // Starting at null makes a missing key and an explicit null give the same Document.
        var descriptions: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // If the key repeats, the later value overwrites the earlier one, so the last
                // occurrence wins.
                0 -> descriptions = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both the name and the value keeps the reader positioned at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Document(
            descriptions = descriptions
        )
    }

    override fun toJson(writer: JsonWriter, value: Document?) {
        // A null value throws, so callers must wrap the adapter in nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("descriptions")
        nullableListOfStringAdapter.toJson(writer, value.descriptions)
        writer.endObject()
    }
}
