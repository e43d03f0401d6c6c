/*
 * Converts LoginData to and from JSON objects that contain one nested tokens object. The contents
 * of that object are passed to the LoginTokens adapter obtained from the Moshi instance. When
 * reading, the tokens key must be present and non-null, and other keys are skipped. Writing emits
 * only tokens.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tokens")

  /**
   * This adapter is looked up once at construction, so Moshi must be able to supply a LoginTokens
   * adapter at that point.
   */
  private val loginTokensAdapter: JsonAdapter<LoginTokens> = moshi.adapter(LoginTokens::class.java,
      emptySet(), "tokens")

  /**
   * The capacity of 31 is 21 for the prefix, 9 for LoginData and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("LoginData").append(')') }

  override fun fromJson(reader: JsonReader): LoginData {
    var tokens: LoginTokens? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A tokens key holding JSON null fails here rather than at the missing-property check.
        0 -> tokens = loginTokensAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokens",
            "tokens", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LoginData(
        tokens = tokens ?: throw Util.missingProperty("tokens", "tokens", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: LoginData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tokens")
    loginTokensAdapter.toJson(writer, value.tokens)
    writer.endObject()
  }
}
