/*
 * Maps Tolerance to and from a JSON object whose only required key is tolerances, which holds an
 * array of strings. The delegate adapter is typed as ArrayList<String> to match the data class
 * field, and unknown keys are skipped.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Adapter for Tolerance using Moshi.
 */
class ToleranceJsonAdapter(moshi: Moshi) : JsonAdapter<Tolerance>() {
  /**
   * selectName returns 0 only for tolerances, and every other key gives -1 and is skipped together
   * with its value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tolerances")

  private val arrayListOfStringAdapter: JsonAdapter<ArrayList<String>> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java, String::class.java),
      emptySet(), "tolerances")

  /**
   * Capacity 31 is 21 + 9 + 1, the exact output length.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Tolerance").append(')')
    }

  override fun fromJson(reader: JsonReader): Tolerance {
    var tolerances: ArrayList<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> tolerances = arrayListOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "tolerances", "tolerances", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // tolerances is non-null here only if the key appeared with a non-null array; otherwise a
    // missing-property error is thrown.
    return Tolerance(
        tolerances = tolerances ?: throw Util.missingProperty("tolerances", "tolerances", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Tolerance?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tolerances")
    arrayListOfStringAdapter.toJson(writer, value_.tolerances)
    writer.endObject()
  }
}
