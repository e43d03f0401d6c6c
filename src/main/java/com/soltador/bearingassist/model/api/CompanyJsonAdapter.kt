/*
 * Converts Company to and from a JSON object with the keys name and address. While reading, a bit
 * mask records which keys were present. If both were present, the primary constructor is called
 * directly; otherwise a default-argument constructor, found by reflection, lets Kotlin supply the
 * defaults for the absent ones.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Company>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "address")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<Company>? = null

  override fun toString(): String = buildString(29) {
    append("GeneratedJsonAdapter(").append("Company").append(')') }

  override fun fromJson(reader: JsonReader): Company {
    var name: String? = null
    var address: String? = null
    // The mask starts with every bit set. Reading name clears bit 0, and reading address clears
    // bit 1.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          address = nullableStringAdapter.fromJson(reader)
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
    // When both bits are cleared, the mask is 0xfffffffc. For example, if only name is present,
    // the mask stays 0xfffffffe, so the else branch runs and address takes its default.
    return if (mask0 == 0xfffffffc.toInt()) {
      Company(
          name = name,
          address = address
      )
    } else {
      // The constructor is cached in the volatile field. Concurrent first calls may each look it
      // up, and the last assignment is the one kept.
      val localConstructor: Constructor<Company> = this.constructorRef ?:
          Company::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the constructor which parameters to default, and the trailing null fills
      // the marker parameter.
      localConstructor.newInstance(name, address, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Company?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)
    writer.endObject()
  }
}
