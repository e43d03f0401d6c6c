/*
 * Reads and writes TeamInvites as a JSON object with one required invites array, passing the list
 * to a List<Invite> adapter obtained from Moshi. Unknown keys are skipped, and if invites appears
 * more than once, the last value wins.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Adapter for TeamInvites using Moshi.
 */
class TeamInvitesJsonAdapter(moshi: Moshi) : JsonAdapter<TeamInvites>() {
  private val options: JsonReader.Options = JsonReader.Options.of("invites")

  private val listOfInviteAdapter: JsonAdapter<List<Invite>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Invite::class.java), emptySet(),
      "invites")

  /**
   * Capacity 33 equals the output length: 21 for the prefix, 11 for TeamInvites and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("TeamInvites").append(')')
    }

  override fun fromJson(reader: JsonReader): TeamInvites {
    var invites: List<Invite>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> invites = listOfInviteAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "invites", "invites", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TeamInvites(
        invites = invites ?: throw Util.missingProperty("invites", "invites", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TeamInvites?) {
    // A null value is refused rather than written as JSON null, so callers that need null must use
    // the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("invites")
    listOfInviteAdapter.toJson(writer, value_.invites)
    writer.endObject()
  }
}
