/*
 * Converts Letter objects to and from JSON objects with a required string letter and an optional
 * number value. On reading, letter must be present and non-null, while an absent value key simply
 * leaves value null. Unknown keys are skipped, and writing always emits both keys.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LetterJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Letter>() {
  private val options: JsonReader.Options = JsonReader.Options.of("letter", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "letter")

  /**
   * javaObjectType requests the boxed java.lang.Double rather than the primitive double, so the
   * adapter type can carry null.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "value")

  /**
   * The capacity of 28 is 21 for the prefix, 6 for Letter and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Letter").append(')') }

  override fun fromJson(reader: JsonReader): Letter {
    var letter: String? = null
    var value: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> letter = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("letter", "letter", reader)
        // Unlike letter, this branch has no null check, so whatever the nullable adapter yields is
        // stored as is.
        1 -> value = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // value gets no missing-property check, which lets an object containing only letter produce a
    // Letter with a null value.
    return Letter(
        letter = letter ?: throw Util.missingProperty("letter", "letter", reader),
        value = value
        )
  }

  override fun toJson(writer: JsonWriter, value: Letter?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("letter")
    stringAdapter.toJson(writer, value.letter)
    writer.name("value")
    nullableDoubleAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
