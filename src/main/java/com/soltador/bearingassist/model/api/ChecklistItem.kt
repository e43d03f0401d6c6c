/*
 * Pairs a string key with a boolean value for JSON conversion through Moshi.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChecklistItem(
    val key: String,
    val value: Boolean
)
