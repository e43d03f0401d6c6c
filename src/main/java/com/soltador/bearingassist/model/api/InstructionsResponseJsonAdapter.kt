/*
 * Converts InstructionsResponse to and from JSON objects with Moshi, without reflection. The
 * constructor builds one options table and three delegate adapters up front. fromJson matches each
 * key against the table and hands the value to the matching adapter. toJson writes the five keys
 * in a fixed order through the same adapters. Every field is nullable, so keys absent from the
 * input simply leave the property null.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class InstructionsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InstructionsResponse>() {

  /**
   * The order of these names sets the indices that fromJson's when branches test, so 0 is title
   * and 4 is calculations.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "preReq", "steps",
      "postReq", "calculations")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * One adapter serves preReq, steps and postReq because all three share the type
   * List<InstructionNote>.
   */
  private val nullableListOfInstructionNoteAdapter: JsonAdapter<List<InstructionNote>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, InstructionNote::class.java),
      emptySet(), "preReq")

  private val nullableCalculationsAdapter: JsonAdapter<Calculations?> =
      moshi.adapter(Calculations::class.java, emptySet(), "calculations")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("InstructionsResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): InstructionsResponse {
    var title: String? = null
    var preReq: List<InstructionNote>? = null
    var steps: List<InstructionNote>? = null
    var postReq: List<InstructionNote>? = null
    var calculations: Calculations? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not listed in options. If a key repeats, the later value
      // overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          title = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          preReq = nullableListOfInstructionNoteAdapter.fromJson(reader)
        }
        2 -> {
          steps = nullableListOfInstructionNoteAdapter.fromJson(reader)
        }
        3 -> {
          postReq = nullableListOfInstructionNoteAdapter.fromJson(reader)
        }
        4 -> {
          calculations = nullableCalculationsAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InstructionsResponse(
        title = title,
        preReq = preReq,
        steps = steps,
        postReq = postReq,
        calculations = calculations
    )
  }

  override fun toJson(writer: JsonWriter, value_: InstructionsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties are still passed to the delegate adapters; whether their names appear in the
    // output follows the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("preReq")
    nullableListOfInstructionNoteAdapter.toJson(writer, value_.preReq)
    writer.name("steps")
    nullableListOfInstructionNoteAdapter.toJson(writer, value_.steps)
    writer.name("postReq")
    nullableListOfInstructionNoteAdapter.toJson(writer, value_.postReq)
    writer.name("calculations")
    nullableCalculationsAdapter.toJson(writer, value_.calculations)
    writer.endObject()
  }
}
