/*
 * Converts RunOutDeviation to and from a JSON object with axial and radial keys through Moshi.
 * Both keys share one nullable Double adapter. fromJson accepts the fields in any order, skips
 * unknown keys and leaves absent keys null, while toJson always writes both keys, null or not.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RunOutDeviationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RunOutDeviation>() {
  /**
   * The position in this list is what selectName returns, so 0 is axial and 1 is radial.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("axial", "radial")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
    moshi.adapter(Double::class.javaObjectType, emptySet(), "axial")

  override fun toString(): String =
    buildString(37) {
      append("GeneratedJsonAdapter(").append("RunOutDeviation").append(')')
    }

  override fun fromJson(reader: JsonReader): RunOutDeviation? {
    var axial: Double? = null
    var radial: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> axial = this.nullableDoubleAdapter.fromJson(reader)
        1 -> radial = this.nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The constructor has no defaults, so both values come straight from the loop; an empty object
    // {} gives RunOutDeviation(null, null).
    return RunOutDeviation(
      axial = axial,
      radial = radial,
    )
  }

  override fun toJson(writer: JsonWriter, value: RunOutDeviation?) {
    // A null top-level value is rejected here, while null fields inside the object are written as
    // JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("axial")
    this.nullableDoubleAdapter.toJson(writer, value.axial)
    writer.name("radial")
    this.nullableDoubleAdapter.toJson(writer, value.radial)
    writer.endObject()
  }
}
