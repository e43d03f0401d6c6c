/*
 * Pairs an optional team id and name with that team's list of assets, for Moshi to read and write.
 */
package com.soltador.bearingassist.model.api

import com.soltador.bearingassist.model.tbd.Asset
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeamAssets(
    val teamId: String?,
    val teamName: String?,
    var assets: List<Asset>
)
