/*
 * Converts RegisterCompleteRequestData to and from a JSON object with "username" and "code" string
 * members. fromJson reads the members in any order and keeps each matched value in a local. It
 * skips unknown names and builds the data class only after the object is closed. toJson writes
 * both names in a fixed order. The options table and the single string adapter are built once per
 * adapter instance, shared by every call, and the string adapter serves both fields.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * data class RegisterCompleteRequestData(
 *   val username: String,
 *   val code: String
 * )
 * ```
 */
class RegisterCompleteRequestDataJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterCompleteRequestData>() {
  /**
   * selectName returns the position in this list, so 0 means username and 1 means code; reordering
   * the names means reordering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("username", "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "username")

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(")
      append("RegisterCompleteRequestData")
      append(')')
    }

  public override fun fromJson(reader: JsonReader): RegisterCompleteRequestData {
    var username: String? = null
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with unexpectedNull naming the field, rather than later
        // as a missing property. A repeated name overwrites the earlier value, so the last one
        // wins.
        0 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
            "username", reader)

        1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Absence can only be judged once the whole object is read; for example {"username":"a"}
    // reaches the constructor with code still null, and missingProperty is thrown for code.
    reader.endObject()
    return RegisterCompleteRequestData(
      username = username ?: throw Util.missingProperty("username", "username", reader),
      code = code ?: throw Util.missingProperty("code", "code", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RegisterCompleteRequestData?) {
    if (value_ == null) {
      // This adapter does not accept a null value itself; callers that must write null have to
      // wrap it with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}
