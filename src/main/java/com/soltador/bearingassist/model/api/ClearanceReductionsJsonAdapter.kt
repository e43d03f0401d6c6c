/*
 * Converts ClearanceReductions to and from a JSON object keyed by the camelCase property names,
 * not the hyphenated Gson keys. Reading walks the object once, matching each key against a fixed
 * option table and decoding its value with one shared nullable-String adapter into locals, then
 * builds the instance at the end; writing emits all six keys in a fixed order.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ClearanceReductionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ClearanceReductions>() {
  /**
   * selectName returns a position in this table, so the order must match the branches in fromJson:
   * axialMax is 0 and tighteningAngle is 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("axialMax", "axialMin",
      "clearanceMin", "clearanceMax", "hmvNut", "tighteningAngle")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "axialMax")

  /**
   * Capacity 41 is the exact length of GeneratedJsonAdapter(ClearanceReductions): 21 + 19 + 1
   * characters.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ClearanceReductions").append(')') }

  override fun fromJson(reader: JsonReader): ClearanceReductions {
    var axialMax: String? = null
    var axialMin: String? = null
    var clearanceMin: String? = null
    var clearanceMax: String? = null
    var hmvNut: String? = null
    var tighteningAngle: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key seen twice keeps its last value. A key never seen leaves its field null, so an empty
      // object yields an instance with all six fields null.
      when (reader.selectName(options)) {
        0 -> axialMax = nullableStringAdapter.fromJson(reader)
        1 -> axialMin = nullableStringAdapter.fromJson(reader)
        2 -> clearanceMin = nullableStringAdapter.fromJson(reader)
        3 -> clearanceMax = nullableStringAdapter.fromJson(reader)
        4 -> hmvNut = nullableStringAdapter.fromJson(reader)
        5 -> tighteningAngle = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ClearanceReductions(
        axialMax = axialMax,
        axialMin = axialMin,
        clearanceMin = clearanceMin,
        clearanceMax = clearanceMax,
        hmvNut = hmvNut,
        tighteningAngle = tighteningAngle
    )
  }

  /**
   * Null field values are passed to the writer, so whether they appear in the output depends on
   * its serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: ClearanceReductions?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("axialMax")
    nullableStringAdapter.toJson(writer, value_.axialMax)
    writer.name("axialMin")
    nullableStringAdapter.toJson(writer, value_.axialMin)
    writer.name("clearanceMin")
    nullableStringAdapter.toJson(writer, value_.clearanceMin)
    writer.name("clearanceMax")
    nullableStringAdapter.toJson(writer, value_.clearanceMax)
    writer.name("hmvNut")
    nullableStringAdapter.toJson(writer, value_.hmvNut)
    writer.name("tighteningAngle")
    nullableStringAdapter.toJson(writer, value_.tighteningAngle)
    writer.endObject()
  }
}
