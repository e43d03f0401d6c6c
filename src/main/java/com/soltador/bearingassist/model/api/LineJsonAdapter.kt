/*
 * Converts Line objects to and from JSON objects holding an integer line and a letters array. Each
 * array element is handed to whichever Letter adapter the Moshi instance supplies. Both keys must
 * be present and non-null when reading, and unknown keys are skipped.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LineJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Line>() {
  private val options: JsonReader.Options = JsonReader.Options.of("line", "letters")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "line")

  /**
   * MutableList::class.java and List both map to java.util.List, so this type token fits the
   * Kotlin List<Letter> field. An empty array reads as an empty list and passes the null checks.
   */
  private val listOfLetterAdapter: JsonAdapter<List<Letter>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, Letter::class.java),
      emptySet(), "letters")

  /**
   * The capacity of 26 is 21 for the prefix, 4 for Line and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Line").append(')') }

  override fun fromJson(reader: JsonReader): Line {
    // line is nullable only so that absence can be told apart from a real value. For example,
    // "line": 0 yields 0, whereas no line key fails at construction.
    var line: Int? = null
    var letters: List<Letter>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> line = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("line", "line", reader)
        1 -> letters = listOfLetterAdapter.fromJson(reader) ?: throw Util.unexpectedNull("letters",
            "letters", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are checked in constructor order, so an object missing both keys reports line.
    return Line(
        line = line ?: throw Util.missingProperty("line", "line", reader),
        letters = letters ?: throw Util.missingProperty("letters", "letters", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: Line?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("line")
    intAdapter.toJson(writer, value.line)
    writer.name("letters")
    listOfLetterAdapter.toJson(writer, value.letters)
    writer.endObject()
  }
}
