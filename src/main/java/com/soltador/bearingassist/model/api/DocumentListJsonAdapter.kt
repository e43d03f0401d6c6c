/*
 * Converts DocumentList to and from a JSON object whose only recognised key is "documents". Moshi
 * supplies the adapter for the List<Document> value, which parses each element as a Document.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class DocumentListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DocumentList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("documents")

    private val nullableListOfDocumentAdapter: JsonAdapter<List<Document>?> =
        moshi.adapter<List<Document>?>(Types.newParameterizedType(List::class.java,
        Document::class.java), emptySet(), "documents")

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("DocumentList").append(')')
        }

    override fun fromJson(reader: JsonReader): DocumentList {
        // Stays null when the key is missing or its value is null.
        var documents: List<Document>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // If the key repeats, each occurrence replaces the previous list.
                0 -> documents = nullableListOfDocumentAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped along with their whole values, including nested
                    // objects.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DocumentList(
            documents = documents
        )
    }

    override fun toJson(writer: JsonWriter, value: DocumentList?) {
        // Non-null input is required; wrap the adapter with nullSafe() to handle null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("documents")
        nullableListOfDocumentAdapter.toJson(writer, value.documents)
        writer.endObject()
    }
}
