/*
 * Response value with a nullable team id and a required Asset.
 */
package com.soltador.bearingassist.model.api

import com.soltador.bearingassist.model.tbd.Asset
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateAssetResponse (

    val teamId : String?,
    val asset  : Asset

)
