/*
 * Maps RunOutTolerance to and from a JSON object with axial and radial keys through Moshi.
 * fromJson records in a bit mask which keys appeared. When both keys are present it calls the
 * primary constructor; otherwise it calls the Kotlin default-argument constructor by reflection,
 * so missing fields take their declared defaults. That constructor is looked up once and cached
 * for later calls.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RunOutToleranceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RunOutTolerance>() {
  private val options: JsonReader.Options = JsonReader.Options.of("axial", "radial")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
    moshi.adapter(Double::class.javaObjectType, emptySet(), "axial")

  /**
   * A race between threads only repeats the lookup, because each thread stores an equivalent
   * Constructor.
   */
  @Volatile
  private var constructorRef: Constructor<RunOutTolerance>? = null

  override fun toString(): String =
    buildString(37) {
      append("GeneratedJsonAdapter(").append("RunOutTolerance").append(')')
    }

  override fun fromJson(reader: JsonReader): RunOutTolerance {
    var axial: Double? = null
    var radial: Double? = null
    // All bits start set. Clearing bit 0 marks axial as read and clearing bit 1 marks radial as
    // read, even when the JSON value was null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          axial = this.nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          radial = this.nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffc.toInt()) {
      return RunOutTolerance(
        axial = axial,
        radial = radial,
      )
    } else {
      val localConstructor: Constructor<RunOutTolerance> = this.constructorRef ?:
          RunOutTolerance::class.java.getDeclaredConstructor(Double::class.javaObjectType,
          Double::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // For example, if only axial is present, mask0 stays at -2 with bit 1 still set, so radial
      // gets its default of null. The trailing null fills the marker parameter.
      return localConstructor.newInstance(
        axial,
        radial,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: RunOutTolerance?) {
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
