/*
 * Moshi-mapped wrapper holding the registration payload under the JSON key data.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterResponse(
    val data: RegisterData
)
