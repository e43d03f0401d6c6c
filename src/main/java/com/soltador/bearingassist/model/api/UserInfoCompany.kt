/*
 * Company node parsed by a generated Moshi adapter. Only position and metadata may be null, so
 * every other field must be present.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInfoCompany(
    val id: String,
    val parentId: String,
    val nodeType: String,
    val nodeSubType: String,
    val label: String,
    val description: String,
    val position: Int?,
    val tags: String,
    val metadata: MetaData?
)
