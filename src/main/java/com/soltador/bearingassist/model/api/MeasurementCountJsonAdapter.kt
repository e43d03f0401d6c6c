/*
 * Reads and writes MeasurementCount as a JSON object with the integer keys total, bluecheck, shaft
 * and housing. fromJson requires total and records in a bit mask which of the other three keys
 * appeared. If all three appeared it calls the primary constructor; otherwise it calls a cached
 * reflective default-argument constructor, so the class's own defaults fill the gaps. toJson
 * always writes all four keys in a fixed order.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Adapter for Moshi
 * Converts Json to MeasurementCount object and viceversa
 */
class MeasurementCountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MeasurementCount>() {
  /**
   * selectName returns the index of the matched name in this list (0 to 3), and the when branches
   * in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total", "bluecheck", "shaft",
      "housing")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "total")

  /**
   * The capacity of 38 is the exact length of the result: 21 characters of prefix, 16 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("MeasurementCount").append(')') }

  override fun fromJson(reader: JsonReader): MeasurementCount {
    var total: Int? = null
    var bluecheck: Int? = 0
    var shaft: Int? = 0
    var housing: Int? = 0
    // Every bit starts set. Bits 1, 2 and 3 are cleared when bluecheck, shaft and housing are
    // read, and any bit still set afterwards tells the default constructor to use that parameter's
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any of the four Ints throws instead of falling back to a
        // default. If a key repeats, the later value overwrites the earlier one.
        0 -> total = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("total", "total", reader)
        1 -> {bluecheck = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("bluecheck", "bluecheck", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {shaft = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("shaft", "shaft", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {housing = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("housing", "housing", reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // selectName gives -1 for names not in options; skipping both the name and its value
          // lets extra fields in the payload pass without error.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff1 has only bits 1 to 3 cleared, meaning all three optional keys were present. For
    // example, {"total":5,"shaft":2} leaves mask0 at 0xfffffffb, so the reflective path runs and
    // bluecheck and housing take the class defaults.
    if (mask0 == 0xfffffff1.toInt()) {
      return MeasurementCount(
          total = total ?: throw Util.missingProperty("total", "total", reader),
          bluecheck = bluecheck!!,
          shaft = shaft!!,
          housing = housing!!
      )
    } else {
      // The signature is the four Ints, the Int mask and the default-constructor marker. Once
      // found, the constructor is stored in constructorRef so later calls skip the reflective
      // lookup.
      val localConstructor: Constructor<MeasurementCount> = this.constructorRef ?:
          MeasurementCount::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          total ?: throw Util.missingProperty("total", "total", reader),
          bluecheck,
          shaft,
          housing,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MeasurementCount?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.name("bluecheck")
    intAdapter.toJson(writer, value_.bluecheck)
    writer.name("shaft")
    intAdapter.toJson(writer, value_.shaft)
    writer.name("housing")
    intAdapter.toJson(writer, value_.housing)
    writer.endObject()
  }

  /**
   * Marked volatile so that a constructor cached by one thread becomes visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<MeasurementCount>? = null
}
