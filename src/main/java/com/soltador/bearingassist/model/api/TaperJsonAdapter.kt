/*
 * Reads and writes a Taper as a JSON object keyed letter, m, m1 and mb. Reading matches each key
 * by position in the options list, requires letter, skips unknown keys and leaves absent numbers
 * null. Writing emits all four keys every time, nulls included.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TaperJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Taper>() {
  /**
   * The order here fixes the indexes 0 to 3 handled in fromJson, so both must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("letter", "m", "m1", "mb")

  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "letter")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "m")

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Taper").append(')') }

  override fun fromJson(reader: JsonReader): Taper {
    var letter: String? = null
    var m: Double? = null
    var m1: Double? = null
    var mb: Double? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for letter throws at once rather than waiting for the final check.
        0 -> letter = nullableStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("letter", "letter", reader)
        1 -> m = nullableDoubleAdapter.fromJson(reader)
        2 -> m1 = nullableDoubleAdapter.fromJson(reader)
        3 -> mb = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing letter key throws here: {"m":1.5} fails, while {"letter":"A"} gives m, m1 and mb
    // all null.
    return Taper(
        letter = letter ?: throw Util.missingProperty("letter", "letter", reader),
        m = m,
        m1 = m1,
        mb = mb
    )
  }

  override fun toJson(writer: JsonWriter, value_: Taper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("letter")
    nullableStringAdapter.toJson(writer, value_.letter)
    writer.name("m")
    nullableDoubleAdapter.toJson(writer, value_.m)
    writer.name("m1")
    nullableDoubleAdapter.toJson(writer, value_.m1)
    writer.name("mb")
    nullableDoubleAdapter.toJson(writer, value_.mb)
    writer.endObject()
  }
}
