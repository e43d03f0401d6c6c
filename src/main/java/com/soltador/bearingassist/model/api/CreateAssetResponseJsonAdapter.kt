/*
 * Converts CreateAssetResponse to and from a JSON object with keys teamId and asset, handing the
 * asset value to the adapter Moshi supplies for Asset. fromJson accepts a null or absent teamId
 * but requires asset. toJson writes both keys in that same order.
 */
package com.soltador.bearingassist.model.api

import com.soltador.bearingassist.model.tbd.Asset
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateAssetResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateAssetResponse>() {
    /**
     * Index 0 is teamId and index 1 is asset, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("teamId", "asset")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "teamId")

    private val assetAdapter: JsonAdapter<Asset> = moshi.adapter(Asset::class.java, emptySet(),
            "asset")

    override fun toString(): String =
            StringBuilder(41).append("GeneratedJsonAdapter(CreateAssetResponse)").toString()

    override fun fromJson(reader: JsonReader): CreateAssetResponse {
        var teamId: String? = null
        var asset: Asset? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> teamId = nullableStringAdapter.fromJson(reader)
                // An explicit null asset fails here with unexpectedNull, while an absent one fails
                // later with missingProperty when the response is built.
                1 -> asset =
                        assetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("asset", "asset", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CreateAssetResponse(
                teamId = teamId,
                asset = asset ?: throw Util.missingProperty("asset", "asset", reader)
        )
    }

    /**
     * Null input throws, so callers that need nullable values wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: CreateAssetResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("teamId")
        nullableStringAdapter.toJson(writer, value_.teamId)
        writer.name("asset")
        assetAdapter.toJson(writer, value_.asset)
        writer.endObject()
    }
}
