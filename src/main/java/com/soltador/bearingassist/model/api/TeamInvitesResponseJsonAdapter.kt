/*
 * Unwraps the data envelope around TeamInvites. fromJson reads one required data object and hands
 * it to the TeamInvites adapter, which in turn reads the invites list, so a response is parsed in
 * two nested object passes. toJson writes the same shape back.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Adapter for TeamInvitesResponse using Moshi.
 */
class TeamInvitesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TeamInvitesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val teamInvitesAdapter: JsonAdapter<TeamInvites> = moshi.adapter(TeamInvites::class.java,
      emptySet(), "data")

  /**
   * Capacity 41 is 21 + 19 + 1, the exact output length.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("TeamInvitesResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): TeamInvitesResponse {
    var data: TeamInvites? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null under data throws straight away, while a missing data key is caught
        // only after the loop, in the constructor call below.
        0 -> data = teamInvitesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TeamInvitesResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TeamInvitesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    teamInvitesAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
