/*
 * Converts RegisterData to and from a JSON object with required "email" and "id" string members.
 * Members may arrive in any order, and names outside the two known ones are skipped. Values are
 * held in locals until the object ends, and only then is the data class built. Writing emits email
 * then id. One string adapter, resolved from the Moshi instance at construction, is shared by both
 * fields.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * data class RegisterData(
 *   val email: String,
 *   val id: String
 * )
 * ```
 */
class RegisterDataJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterData>() {
  /**
   * The index selectName returns follows this order: 0 is email, 1 is id and -1 is any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(")
      append("RegisterData")
      append(')')
    }

  public override fun fromJson(reader: JsonReader): RegisterData {
    var email: String? = null
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required field is rejected at once. A duplicate name replaces the
        // earlier value.
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)

        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"id":"x"} leaves email null and throws missingProperty for email. An empty
    // object fails on email first, because email is checked first.
    return RegisterData(
      email = email ?: throw Util.missingProperty("email", "email", reader),
      id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RegisterData?) {
    if (value_ == null) {
      // Null input is refused here; wrap the adapter with nullSafe() to write null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
