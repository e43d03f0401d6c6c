/*
 * Reads and writes Measurement as a JSON object with seventeen keys. Of these, type is required
 * and must be a non-null string, and lines must be a non-null list when present. fromJson fills
 * one local per key and clears one mask bit for each of the sixteen keys after type. When every
 * one of those keys appeared, it uses the primary constructor. Otherwise it uses a cached
 * reflective default-argument constructor, so absent keys take the class defaults. toJson writes
 * every property under its own name, in the same order as the options list.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Adapter for Moshi
 * Converts Json to Measurement object and viceversa
 */
class MeasurementJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Measurement>() {
  /**
   * The position of each name here is the index selectName returns. For keys 1 to 16, that index
   * also matches the mask bit cleared in fromJson, so reordering this list would break both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "housingType",
      "shaftType", "diameter", "toleranceClass", "runOutToleranceClass", "runOutTolerance",
      "deviation", "notes", "lines", "selectedTypeIndex", "selectedShaftTypeIndex",
      "innerDiameterD", "widthB", "widthG", "taperedShaftValues", "tapered")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "housingType")

  /**
   * Using javaObjectType gives a boxed Double adapter, so JSON null can be read and written. The
   * same adapter serves diameter, innerDiameterD, widthB and widthG.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "diameter")

  private val nullableRunOutToleranceAdapter: JsonAdapter<RunOutTolerance?> =
      moshi.adapter(RunOutTolerance::class.java, emptySet(), "runOutTolerance")

  private val nullableDeviationAdapter: JsonAdapter<Deviation?> = moshi.adapter(Deviation::class.java,
      emptySet(), "deviation")

  /**
   * This adapter is for the non-null List<Line>. A null result is turned into an error in fromJson
   * rather than stored.
   */
  private val listOfLineAdapter: JsonAdapter<List<Line>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Line::class.java), emptySet(),
          "lines")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "selectedTypeIndex")

  private val nullableTaperedShaftValuesAdapter: JsonAdapter<TaperedShaftValues?> =
      moshi.adapter(TaperedShaftValues::class.java, emptySet(), "taperedShaftValues")

  /**
   * The adapter is built for ArrayList rather than List because the tapered property and the
   * reflective constructor signature both use ArrayList.
   */
  private val nullableArrayListOfTaperedAdapter: JsonAdapter<ArrayList<Tapered>?> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java, Tapered::class.java),
          emptySet(), "tapered")

  /**
   * The capacity of 33 is the exact length of the result: 21 characters of prefix, 11 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("Measurement").append(')') }

  override fun fromJson(reader: JsonReader): Measurement {
    var type: String? = null
    // All bits start set. Bit n (1 to 16) is cleared when the key at options index n is read, and
    // bit 0 for type is never touched.
    var mask0 = -1
    var housingType: String? = null
    var shaftType: String? = null
    var diameter: Double? = null
    var toleranceClass: String? = null
    var runOutToleranceClass: String? = null
    var runOutTolerance: RunOutTolerance? = null
    var deviation: Deviation? = null
    var notes: String? = null
    var lines: List<Line>? = null
    var selectedTypeIndex: Int? = null
    var selectedShaftTypeIndex: Int? = null
    var innerDiameterD: Double? = null
    var widthB: Double? = null
    var widthG: Double? = null
    var taperedShaftValues: TaperedShaftValues? = null
    var tapered: ArrayList<Tapered>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing or null type is rejected: a JSON null throws here, and an absent key throws
        // after the loop on either construction path.
        0 -> type = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("type", "type", reader)
        // For nullable keys, an explicit JSON null still clears the bit. The property then becomes
        // null rather than taking the class default, which is what an absent key would give.
        1 -> {housingType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {shaftType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {diameter = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {toleranceClass = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {runOutToleranceClass = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {runOutTolerance = nullableRunOutToleranceAdapter.fromJson(reader)
          mask0 = mask0 and 64.inv()
        }
        7 -> {deviation = nullableDeviationAdapter.fromJson(reader)
          mask0 = mask0 and 128.inv()
        }
        8 -> {notes = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 256.inv()
        }
        // Because a null list throws here, bit 9 is cleared only when an actual list was read.
        9 -> {lines = listOfLineAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("lines", "lines", reader)
          mask0 = mask0 and 512.inv()
        }
        10 -> {selectedTypeIndex = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 1024.inv()
        }
        11 -> {selectedShaftTypeIndex = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 2048.inv()
        }
        12 -> {innerDiameterD = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 4096.inv()
        }
        13 -> {widthB = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 8192.inv()
        }
        14 -> {widthG = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 16384.inv()
        }
        15 -> {taperedShaftValues = nullableTaperedShaftValuesAdapter.fromJson(reader)
          mask0 = mask0 and 32768.inv()
        }
        16 -> {tapered = nullableArrayListOfTaperedAdapter.fromJson(reader)
          mask0 = mask0 and 65536.inv()
        }
        -1 -> {
          // Names not in options get -1 from selectName; skipping the name and its value ignores
          // unknown fields.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffe0001 has exactly bits 1 to 16 cleared, so this path runs only when every optional key
    // appeared. That is also why lines!! below holds. If, for example, only type and lines are
    // sent, mask0 becomes 0xfffffdff and the reflective path runs.
    if (mask0 == 0xfffe0001.toInt()) {
      return Measurement(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          housingType = housingType,
          shaftType = shaftType,
          diameter = diameter,
          toleranceClass = toleranceClass,
          runOutToleranceClass = runOutToleranceClass,
          runOutTolerance = runOutTolerance,
          deviation = deviation,
          notes = notes,
          lines = lines!!,
          selectedTypeIndex = selectedTypeIndex,
          selectedShaftTypeIndex = selectedShaftTypeIndex,
          innerDiameterD = innerDiameterD,
          widthB = widthB,
          widthG = widthG,
          taperedShaftValues = taperedShaftValues,
          tapered = tapered
      )
    } else {
      // The signature is the seventeen property types, an Int mask and the default-constructor
      // marker. Primitive Int is used only for the mask; all nullable numbers use boxed types. The
      // constructor is cached in constructorRef after the first lookup.
      val localConstructor: Constructor<Measurement> = this.constructorRef ?:
          Measurement::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, Double::class.javaObjectType, String::class.java, String::class.java,
              RunOutTolerance::class.java, Deviation::class.java, String::class.java, List::class.java,
              Int::class.javaObjectType, Int::class.javaObjectType, Double::class.javaObjectType,
              Double::class.javaObjectType, Double::class.javaObjectType, TaperedShaftValues::class.java,
              ArrayList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // On this path an absent lines is passed as null with bit 9 still set, which tells the
      // constructor to substitute its default for it.
      return localConstructor.newInstance(
          type ?: throw Util.missingProperty("type", "type", reader),
          housingType,
          shaftType,
          diameter,
          toleranceClass,
          runOutToleranceClass,
          runOutTolerance,
          deviation,
          notes,
          lines,
          selectedTypeIndex,
          selectedShaftTypeIndex,
          innerDiameterD,
          widthB,
          widthG,
          taperedShaftValues,
          tapered,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Measurement?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All seventeen names are written every time. Whether keys with null values appear in the
    // output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("housingType")
    nullableStringAdapter.toJson(writer, value_.housingType)
    writer.name("shaftType")
    nullableStringAdapter.toJson(writer, value_.shaftType)
    writer.name("diameter")
    nullableDoubleAdapter.toJson(writer, value_.diameter)
    writer.name("toleranceClass")
    nullableStringAdapter.toJson(writer, value_.toleranceClass)
    writer.name("runOutToleranceClass")
    nullableStringAdapter.toJson(writer, value_.runOutToleranceClass)
    writer.name("runOutTolerance")
    nullableRunOutToleranceAdapter.toJson(writer, value_.runOutTolerance)
    writer.name("deviation")
    nullableDeviationAdapter.toJson(writer, value_.deviation)
    writer.name("notes")
    nullableStringAdapter.toJson(writer, value_.notes)
    writer.name("lines")
    listOfLineAdapter.toJson(writer, value_.lines)
    writer.name("selectedTypeIndex")
    nullableIntAdapter.toJson(writer, value_.selectedTypeIndex)
    writer.name("selectedShaftTypeIndex")
    nullableIntAdapter.toJson(writer, value_.selectedShaftTypeIndex)
    writer.name("innerDiameterD")
    nullableDoubleAdapter.toJson(writer, value_.innerDiameterD)
    writer.name("widthB")
    nullableDoubleAdapter.toJson(writer, value_.widthB)
    writer.name("widthG")
    nullableDoubleAdapter.toJson(writer, value_.widthG)
    writer.name("taperedShaftValues")
    nullableTaperedShaftValuesAdapter.toJson(writer, value_.taperedShaftValues)
    writer.name("tapered")
    nullableArrayListOfTaperedAdapter.toJson(writer, value_.tapered)
    writer.endObject()
  }

  /**
   * Marked volatile so that a constructor cached by one thread becomes visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<Measurement>? = null
}
