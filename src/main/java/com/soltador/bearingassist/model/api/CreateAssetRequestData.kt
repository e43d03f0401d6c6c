/*
 * Request body pairing a team id with an asset model and an optional image, which defaults to
 * null.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateAssetRequestData (

    val teamId : String,
    val asset  : CreateAssetDataModel,
    val image : String? = null
)
