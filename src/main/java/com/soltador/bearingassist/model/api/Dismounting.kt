/*
 * Moshi model with one optional options string, null by default.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Dismounting(
    var options: String? = null
)
