/*
 * Converts TeamAssets to and from a JSON object keyed teamId, teamName and assets, using Moshi's
 * streaming reader and writer. Each field goes through a delegate adapter that is built once in
 * the constructor. fromJson gathers the values key by key and builds the object only after the
 * closing brace. teamId and teamName may be absent or null, but assets must be present and
 * non-null.
 */
package com.soltador.bearingassist.model.api

import com.soltador.bearingassist.model.tbd.Asset
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Adapter for TeamAssets using Moshi.
 */
class TeamAssetsJsonAdapter(moshi: Moshi) : JsonAdapter<TeamAssets>() {
  /**
   * Order matters here: selectName returns 0, 1 or 2 by position in this list, matching the when
   * branches in fromJson, and returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("teamId", "teamName", "assets")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "teamId")

  private val listOfAssetAdapter: JsonAdapter<List<Asset>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Asset::class.java), emptySet(),
      "assets")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("TeamAssets").append(')')
    }

  override fun fromJson(reader: JsonReader): TeamAssets {
    var teamId: String? = null
    var teamName: String? = null
    var assets: List<Asset>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> teamId = nullableStringAdapter.fromJson(reader)
        1 -> teamName = nullableStringAdapter.fromJson(reader)
        // An explicit null for assets fails here at once, while a missing assets key fails later,
        // when the object is built.
        2 -> assets = listOfAssetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assets",
            "assets", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TeamAssets(
        teamId = teamId,
        teamName = teamName,
        assets = assets ?: throw Util.missingProperty("assets", "assets", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TeamAssets?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("teamId")
    nullableStringAdapter.toJson(writer, value_.teamId)
    writer.name("teamName")
    nullableStringAdapter.toJson(writer, value_.teamName)
    writer.name("assets")
    listOfAssetAdapter.toJson(writer, value_.assets)
    writer.endObject()
  }
}
