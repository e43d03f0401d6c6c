/*
 * Reads and writes MeasurementTolerance as a JSON object with two nullable Tolerance values under
 * the keys dimensional and runOut. Both properties are always passed to the constructor, so no
 * default mask or reflection is needed, and an absent key simply yields null.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Adapter for Moshi
 * Converts Json to MeasurementTolerance object and viceversa
 */
class MeasurementToleranceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MeasurementTolerance>() {
  /**
   * The second key is runOut. Gson's SerializedName annotation on the class is not consulted by
   * this adapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dimensional", "runOut")

  private val nullableToleranceAdapter: JsonAdapter<Tolerance?> = moshi.adapter(Tolerance::class.java,
      emptySet(), "dimensional")

  /**
   * The capacity of 42 is the exact length of the result: 21 characters of prefix, 20 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("MeasurementTolerance").append(')') }

  override fun fromJson(reader: JsonReader): MeasurementTolerance {
    var dimensional: Tolerance? = null
    var runOut: Tolerance? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Either an explicit null or a missing key leaves the property null. If a key repeats, the
        // later value wins.
        0 -> dimensional = nullableToleranceAdapter.fromJson(reader)
        1 -> runOut = nullableToleranceAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MeasurementTolerance(
        dimensional = dimensional,
        runOut = runOut
    )
  }

  override fun toJson(writer: JsonWriter, value_: MeasurementTolerance?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are written in a fixed order, even when their values are null.
    writer.beginObject()
    writer.name("dimensional")
    nullableToleranceAdapter.toJson(writer, value_.dimensional)
    writer.name("runOut")
    nullableToleranceAdapter.toJson(writer, value_.runOut)
    writer.endObject()
  }
}
