/*
 * Converts a Contact to and from a JSON object with optional "name", "phone" and "email" string
 * keys. While reading, a bit mask records which keys were present. If all three keys were seen,
 * the plain constructor is called. Otherwise a constructor that takes the mask is found by
 * reflection, so each absent field gets the default declared in Contact's constructor. That
 * constructor is looked up once and then cached in constructorRef. Writing always emits all three
 * keys, including those whose value is null.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ContactJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Contact>() {
  /**
   * The index order also fixes the mask bit each field clears: name clears bit 0, phone clears bit
   * 1 and email clears bit 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "phone", "email")

  /**
   * One nullable adapter serves all three fields, so a JSON null is accepted and stored as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  /**
   * The field is volatile so that a constructor cached by one thread is visible to the others. Two
   * threads racing here only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Contact>? = null

  /**
   * The capacity is 21 + 7 + 1 = 29, the exact length of the string built.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Contact").append(')') }

  override fun fromJson(reader: JsonReader): Contact {
    var name: String? = null
    var phone: String? = null
    var email: String? = null
    // -1 has every bit set. Any bit still set after the loop marks a parameter that must take its
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          phone = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means bits 0 to 2 are all cleared, so every key was present. For example, reading
    // only name and email leaves 0xfffffffa with bit 1 still set, so the else branch runs and
    // phone takes its default.
    if (mask0 == 0xfffffff8.toInt()) {
      return Contact(
          name = name,
          phone = phone,
          email = email
      )
    } else {
      // The constructor looked up takes three Strings, the int mask and a marker. It is stored
      // after the first miss and reused afterwards.
      val localConstructor: Constructor<Contact> = this.constructorRef ?:
          Contact::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The trailing null fills the marker parameter. Only fields whose bit is still set are
      // replaced by defaults, so a key that was read as an explicit JSON null stays null.
      return localConstructor.newInstance(
          name,
          phone,
          email,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Contact?) {
    // A null Contact is rejected here instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.endObject()
  }
}
