/*
 * Converts BearingDescriptionResponse to and from a JSON object whose only known key is
 * documentList. The nested value is handed to the DocumentList adapter taken from the Moshi
 * instance. Unknown keys are skipped when reading.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BearingDescriptionResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<BearingDescriptionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("documentList")

  private val nullableDocumentListAdapter: JsonAdapter<DocumentList?> =
      moshi.adapter(DocumentList::class.java, emptySet(), "documentList")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("BearingDescriptionResponse").append(')') }

  override fun fromJson(reader: JsonReader): BearingDescriptionResponse? {
    // If documentList is absent or JSON null, this stays null and the response is built with a
    // null list; a repeated key keeps the last value read.
    var documentList: DocumentList? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> documentList = nullableDocumentListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BearingDescriptionResponse(documentList)
  }

  override fun toJson(writer: JsonWriter, value_: BearingDescriptionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("documentList")
    nullableDocumentListAdapter.toJson(writer, value_.documentList)
    writer.endObject()
  }
}
