/*
 * Converts RegisterRequestData to and from a JSON object with four required string members (email,
 * password, givenName, surname) and two optional ones (language, settings). fromJson accepts
 * members in any order and skips unknown names. It holds every value in a nullable local and,
 * after the object ends, checks only the four required ones. toJson always writes all six names in
 * declaration order. Three delegate adapters are resolved once from the Moshi instance and reused
 * on every call: a non-null string adapter, a nullable string adapter and a nullable Settings
 * adapter.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * data class RegisterRequestData(
 *   val email: String,
 *   val password: String,
 *   val givenName: String,
 *   val surname: String,
 *   val language: String?,
 *   val settings: Settings?
 * )
 * ```
 */
class RegisterRequestDataJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterRequestData>() {
  /**
   * Branch numbers in fromJson are positions in this list: 0 email, 1 password, 2 givenName, 3
   * surname, 4 language, 5 settings.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "password",
      "givenName", "surname", "language", "settings")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  /**
   * This is kept apart from stringAdapter so that a JSON null for language passes through as null
   * instead of throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "language")

  /**
   * Whatever adapter the Moshi instance resolves for Settings is used for reading and writing that
   * member.
   */
  private val nullableSettingsAdapter: JsonAdapter<Settings?> = moshi.adapter(Settings::class.java,
      emptySet(), "settings")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(")
      append("RegisterRequestData")
      append(')')
    }

  public override fun fromJson(reader: JsonReader): RegisterRequestData {
    var email: String? = null
    var password: String? = null
    var givenName: String? = null
    var surname: String? = null
    var language: String? = null
    var settings: Settings? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Required members reject an explicit JSON null with unexpectedNull, and a repeated name
        // overwrites the earlier value.
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)

        1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
            "password", reader)

        2 -> givenName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("givenName",
            "givenName", reader)

        3 -> surname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("surname",
            "surname", reader)

        // Here a JSON null and a missing member both leave the value null, so the two cases cannot
        // be told apart after parsing.
        4 -> language = nullableStringAdapter.fromJson(reader)
        5 -> settings = nullableSettingsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required members are checked in this order. For example, {"email":"a","surname":"b"}
    // throws missingProperty for password, and givenName is never reached.
    return RegisterRequestData(
      email = email ?: throw Util.missingProperty("email", "email", reader),
      password = password ?: throw Util.missingProperty("password", "password", reader),
      givenName = givenName ?: throw Util.missingProperty("givenName", "givenName", reader),
      surname = surname ?: throw Util.missingProperty("surname", "surname", reader),
      language = language,
      settings = settings
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RegisterRequestData?) {
    if (value_ == null) {
      // Null input is refused; wrap the adapter with nullSafe() to write null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("givenName")
    stringAdapter.toJson(writer, value_.givenName)
    writer.name("surname")
    stringAdapter.toJson(writer, value_.surname)
    // The optional names are always written. When the value is null, the JsonWriter either emits
    // null or drops the name, depending on its serializeNulls setting.
    writer.name("language")
    nullableStringAdapter.toJson(writer, value_.language)
    writer.name("settings")
    nullableSettingsAdapter.toJson(writer, value_.settings)
    writer.endObject()
  }
}
