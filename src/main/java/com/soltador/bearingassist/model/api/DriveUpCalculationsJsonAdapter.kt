/*
 * Converts DriveUpCalculations to and from a JSON object with Moshi, using one adapter for the six
 * Double fields and one for the two String fields. Reading matches each key against a fixed name
 * table and fills local variables. It builds the object only once the JSON object is closed.
 * Writing emits all eight keys in a fixed order. Every field is optional: a missing key, an
 * unknown key or a JSON null leaves that field null instead of failing.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DriveUpCalculationsJsonAdapter(moshi: Moshi) : JsonAdapter<DriveUpCalculations>() {
  /**
   * Order matters here because selectName returns the position in this list, and the when branches
   * below depend on it; for example "hmvNut" yields 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("startPosForce",
      "startPosForceAlt", "startPosPressure", "startPosPressureAlt", "startPosDistance",
      "startPosDistanceAlt", "hmvNut", "hmvNutAlt")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "startPosForce")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "hmvNut")

  /**
   * The capacity of 41 equals the label length: 21 for the prefix, 19 for the type name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("DriveUpCalculations").append(')') }

  override fun fromJson(reader: JsonReader): DriveUpCalculations {
    var startPosForce: Double? = null
    var startPosForceAlt: Double? = null
    var startPosPressure: Double? = null
    var startPosPressureAlt: Double? = null
    var startPosDistance: Double? = null
    var startPosDistanceAlt: Double? = null
    var hmvNut: String? = null
    var hmvNutAlt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice overwrites the earlier value, and -1 means the name is not in the
      // table.
      when (reader.selectName(options)) {
        0 -> {
            startPosForce = nullableDoubleAdapter.fromJson(reader)

        }
        1 -> {
            startPosForceAlt = nullableDoubleAdapter.fromJson(reader)

        }
        2 -> {
            startPosPressure = nullableDoubleAdapter.fromJson(reader)

        }
        3 -> {
            startPosPressureAlt = nullableDoubleAdapter.fromJson(reader)

        }
        4 -> {
            startPosDistance = nullableDoubleAdapter.fromJson(reader)

        }
        5 -> {
            startPosDistanceAlt = nullableDoubleAdapter.fromJson(reader)

        }
        6 -> {
            hmvNut = nullableStringAdapter.fromJson(reader)

        }
        7 -> {
            hmvNutAlt = nullableStringAdapter.fromJson(reader)

        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Construction waits until the whole object has been read, so the order of keys in the input
    // does not matter.
    reader.endObject()
    return DriveUpCalculations(
        startPosForce = startPosForce,
        startPosForceAlt = startPosForceAlt,
        startPosPressure = startPosPressure,
        startPosPressureAlt = startPosPressureAlt,
        startPosDistance = startPosDistance,
        startPosDistanceAlt = startPosDistanceAlt,
        hmvNut = hmvNut,
        hmvNutAlt = hmvNutAlt
    )
  }

  override fun toJson(writer: JsonWriter, value: DriveUpCalculations?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("startPosForce")
    // The name is written even when a field is null; whether the null entry appears in the output
    // depends on the writer's serializeNulls setting.
    nullableDoubleAdapter.toJson(writer, value.startPosForce)
    writer.name("startPosForceAlt")
    nullableDoubleAdapter.toJson(writer, value.startPosForceAlt)
    writer.name("startPosPressure")
    nullableDoubleAdapter.toJson(writer, value.startPosPressure)
    writer.name("startPosPressureAlt")
    nullableDoubleAdapter.toJson(writer, value.startPosPressureAlt)
    writer.name("startPosDistance")
    nullableDoubleAdapter.toJson(writer, value.startPosDistance)
    writer.name("startPosDistanceAlt")
    nullableDoubleAdapter.toJson(writer, value.startPosDistanceAlt)
    writer.name("hmvNut")
    nullableStringAdapter.toJson(writer, value.hmvNut)
    writer.name("hmvNutAlt")
    nullableStringAdapter.toJson(writer, value.hmvNutAlt)
    writer.endObject()
  }
}
