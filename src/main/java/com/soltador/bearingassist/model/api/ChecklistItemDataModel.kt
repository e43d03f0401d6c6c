/*
 * The same pairing as ChecklistItem, except that the key is a ChecklistType.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChecklistItemDataModel(
    val key: ChecklistType,
    val value: Boolean
)
