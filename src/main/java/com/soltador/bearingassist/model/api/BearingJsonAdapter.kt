/*
 * Reads and writes a Bearing as a flat JSON object of string properties. fromJson matches each key
 * against the options table, stores the value in a local and clears that key's bit in mask1.
 * designation is the only required key, and it fails on null or absence. Once the object closes,
 * the mask picks between two constructors: the plain one when every optional key appeared, and a
 * reflectively found one that fills in defaults for the missing keys. toJson writes all twenty-one
 * properties in a fixed order.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BearingJsonAdapter(moshi: Moshi) : JsonAdapter<Bearing>() {
  @Volatile
  private var constructorRef: Constructor<Bearing>? = null

  /**
   * selectName returns a key's position in this list, so the order here must match the indices in
   * fromJson's when: index 10 is designation, and every other index n maps to mask bit 1 shl n.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("limitingSpeed", "z11", "eanCode", "weight",
      "outerDiameter", "illustrationURL", "boreDiameter", "width", "photoURL", "packCode",
      "designation", "designationSearchCode", "skfExplorer", "weightUnit", "irn30",
      "shortDescription", "lookupDescription", "basicDesignation", "lengthUnit", "buyUrl",
      "remanufactureUrl")

  /**
   * One adapter serves all twenty optional properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "limitingSpeed")

  /**
   * Used only for designation; if it returns null, the caller turns that into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "designation")

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Bearing").append(')') }

  override fun fromJson(reader: JsonReader): Bearing? {
    // Starts with every bit set. Reading optional key n clears bit n, so a set bit means the key
    // never appeared and its default is wanted. A JSON null still clears the bit, so an explicit
    // null overrides the default.
    var mask1 = -1
    var limitingSpeed: String? = null
    var z11: String? = null
    var eanCode: String? = null
    var weight: String? = null
    var outerDiameter: String? = null
    var illustrationURL: String? = null
    var boreDiameter: String? = null
    var width: String? = null
    var photoURL: String? = null
    var packCode: String? = null
    var designation: String? = null
    var designationSearchCode: String? = null
    var skfExplorer: String? = null
    var weightUnit: String? = null
    var irn30: String? = null
    var shortDescription: String? = null
    var lookupDescription: String? = null
    var basicDesignation: String? = null
    var lengthUnit: String? = null
    var buyUrl: String? = null
    var remanufactureUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key is repeated in the input, the later value overwrites the earlier one, and the bit
      // is simply cleared again.
      when (reader.selectName(options)) {
        0 -> {
          limitingSpeed = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000001.inv()
        }
        1 -> {
          z11 = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000002.inv()
        }
        2 -> {
          eanCode = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000004.inv()
        }
        3 -> {
          weight = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000008.inv()
        }
        4 -> {
          outerDiameter = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000010.inv()
        }
        5 -> {
          illustrationURL = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000020.inv()
        }
        6 -> {
          boreDiameter = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000040.inv()
        }
        7 -> {
          width = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000080.inv()
        }
        8 -> {
          photoURL = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000100.inv()
        }
        9 -> {
          packCode = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000200.inv()
        }
        // No mask bit is used here: a JSON null for designation throws at once, while an absent
        // key is caught after the loop by missingProperty.
        10 -> designation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("designation",
            "designation", reader)
        11 -> {
          designationSearchCode = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000800.inv()
        }
        12 -> {
          skfExplorer = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00001000.inv()
        }
        13 -> {
          weightUnit = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00002000.inv()
        }
        14 -> {
          irn30 = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00004000.inv()
        }
        15 -> {
          shortDescription = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00008000.inv()
        }
        16 -> {
          lookupDescription = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00010000.inv()
        }
        17 -> {
          basicDesignation = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00020000.inv()
        }
        18 -> {
          lengthUnit = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00040000.inv()
        }
        19 -> {
          buyUrl = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00080000.inv()
        }
        20 -> {
          remanufactureUrl = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00100000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the key and its entire value, nested or not, so extra keys never fail the read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bits 21 to 31 are never cleared and bit 10 belongs to designation, so 0xffe00400 means all
    // twenty optional keys were read. For example, if only limitingSpeed is missing, bit 0 stays
    // set, mask1 is 0xffe00401 and the else branch runs.
    if (mask1 == 0xffe00400.toInt()) {
      // All parameters with default values were present, call the constructor directly.
      return Bearing(
          limitingSpeed = limitingSpeed,
          z11 = z11,
          eanCode = eanCode,
          weight = weight,
          outerDiameter = outerDiameter,
          illustrationURL = illustrationURL,
          boreDiameter = boreDiameter,
          width = width,
          photoURL = photoURL,
          packCode = packCode,
          designation = designation ?: throw Util.missingProperty("designation", "designation",
              reader),
          designationSearchCode = designationSearchCode,
          skfExplorer = skfExplorer,
          weightUnit = weightUnit,
          irn30 = irn30,
          shortDescription = shortDescription,
          lookupDescription = lookupDescription,
          basicDesignation = basicDesignation,
          lengthUnit = lengthUnit,
          buyUrl = buyUrl,
          remanufactureUrl = remanufactureUrl
      )
    } else {
      // Some parameters with default values were absent, rely on the constructor that fills in
      // the default values.
      val localConstructor: Constructor<Bearing> = this.constructorRef ?: Bearing::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Stores the constructor found above so later calls skip getDeclaredConstructor. The
        // lookup expects twenty-one String parameters, an int mask and Kotlin's
        // DefaultConstructorMarker, which is Kotlin's form for constructors with default
        // arguments.
        this.constructorRef = it
          }
      // Passes mask1 as the bitmask read by Kotlin's default-arguments constructor: for each
      // defaulted parameter whose bit is set, the passed value is ignored and the default is used,
      // so the nulls held for absent keys never reach the object. designation is still checked
      // here, because an absent designation throws whatever the mask holds; the final null fills
      // the marker slot.
      return localConstructor.newInstance(
          /* limitingSpeed */ limitingSpeed,
          /* z11 */ z11,
          /* eanCode */ eanCode,
          /* weight */ weight,
          /* outerDiameter */ outerDiameter,
          /* illustrationURL */ illustrationURL,
          /* boreDiameter */ boreDiameter,
          /* width */ width,
          /* photoURL */ photoURL,
          /* packCode */ packCode,
          /* designation */ designation ?: throw Util.missingProperty("designation", "designation",
              reader),
          /* designationSearchCode */ designationSearchCode,
          /* skfExplorer */ skfExplorer,
          /* weightUnit */ weightUnit,
          /* irn30 */ irn30,
          /* shortDescription */ shortDescription,
          /* lookupDescription */ lookupDescription,
          /* basicDesignation */ basicDesignation,
          /* lengthUnit */ lengthUnit,
          /* buyUrl */ buyUrl,
          /* remanufactureUrl */ remanufactureUrl,
          /* mask1 */ mask1,
          /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Bearing?) {
    // A null Bearing cannot be written here; wrapping the adapter with nullSafe() makes nulls come
    // out as JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every property is written in option order, null ones included; Moshi's JsonWriter drops a
    // null-valued name unless serializeNulls is on.
    writer.name("limitingSpeed")
    nullableStringAdapter.toJson(writer, value_.limitingSpeed)
    writer.name("z11")
    nullableStringAdapter.toJson(writer, value_.z11)
    writer.name("eanCode")
    nullableStringAdapter.toJson(writer, value_.eanCode)
    writer.name("weight")
    nullableStringAdapter.toJson(writer, value_.weight)
    writer.name("outerDiameter")
    nullableStringAdapter.toJson(writer, value_.outerDiameter)
    writer.name("illustrationURL")
    nullableStringAdapter.toJson(writer, value_.illustrationURL)
    writer.name("boreDiameter")
    nullableStringAdapter.toJson(writer, value_.boreDiameter)
    writer.name("width")
    nullableStringAdapter.toJson(writer, value_.width)
    writer.name("photoURL")
    nullableStringAdapter.toJson(writer, value_.photoURL)
    writer.name("packCode")
    nullableStringAdapter.toJson(writer, value_.packCode)
    writer.name("designation")
    // designation goes through the non-null adapter, matching the check in fromJson.
    stringAdapter.toJson(writer, value_.designation)
    writer.name("designationSearchCode")
    nullableStringAdapter.toJson(writer, value_.designationSearchCode)
    writer.name("skfExplorer")
    nullableStringAdapter.toJson(writer, value_.skfExplorer)
    writer.name("weightUnit")
    nullableStringAdapter.toJson(writer, value_.weightUnit)
    writer.name("irn30")
    nullableStringAdapter.toJson(writer, value_.irn30)
    writer.name("shortDescription")
    nullableStringAdapter.toJson(writer, value_.shortDescription)
    writer.name("lookupDescription")
    nullableStringAdapter.toJson(writer, value_.lookupDescription)
    writer.name("basicDesignation")
    nullableStringAdapter.toJson(writer, value_.basicDesignation)
    writer.name("lengthUnit")
    nullableStringAdapter.toJson(writer, value_.lengthUnit)
    writer.name("buyUrl")
    nullableStringAdapter.toJson(writer, value_.buyUrl)
    writer.name("remanufactureUrl")
    nullableStringAdapter.toJson(writer, value_.remanufactureUrl)
    writer.endObject()
  }
}
