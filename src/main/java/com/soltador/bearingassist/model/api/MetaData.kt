package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonClass

/**
 * Meta data for record. Gives information about record is created
 */
@JsonClass(generateAdapter = true)
data class MetaData(
    val createdBy: String,
    val createdInClient: String,
    val tier: String
)
