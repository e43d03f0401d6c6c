/*
 * Converts RegisterResendCodeRequestData to and from a JSON object whose only member is a required
 * "username" string. fromJson skips every other name and builds the data class once the object
 * closes. toJson writes that one member. The string adapter is resolved once at construction and
 * reused.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * data class RegisterResendCodeRequestData(
 *   val username: String
 * )
 * ```
 */
class RegisterResendCodeRequestDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<RegisterResendCodeRequestData>() {
  /**
   * There is only one name, so selectName yields 0 for username and -1 for every other member.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("username")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "username")

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(")
      append("RegisterResendCodeRequestData")
      append(')')
    }

  public override fun fromJson(reader: JsonReader): RegisterResendCodeRequestData {
    var username: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null is rejected immediately, and a repeated username keeps the last value.
        0 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
            "username", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {}, or one holding only unknown names, reaches here with username null and
    // throws missingProperty.
    return RegisterResendCodeRequestData(
      username = username ?: throw Util.missingProperty("username", "username", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RegisterResendCodeRequestData?) {
    // Null input is refused; nullSafe() must wrap this adapter for nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.endObject()
  }
}
