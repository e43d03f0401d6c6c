/*
 * Converts RegisterResponse to and from JSON with Moshi, passing the nested object to the
 * RegisterData adapter; only the data key is read, other keys are skipped, and a missing or null
 * data fails the read.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegisterResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val registerDataAdapter: JsonAdapter<RegisterData> =
      moshi.adapter<RegisterData>(RegisterData::class.java, emptySet(), "data")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RegisterResponse").append(')') }

  public override fun fromJson(reader: JsonReader): RegisterResponse? {
    var data: RegisterData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for the data key and -1 for any other key.
      when (reader.selectName(options)) {
        0 -> {
          data = this.registerDataAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("data_", "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A null data here means the key never appeared, so reading {} throws a missing-property
    // error.
    return RegisterResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RegisterResponse?) {
    // Null values are rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    this.registerDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
