/*
 * Username and code pair, serialized with Moshi, for completing registration.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterCompleteRequestData(
    val username: String,
    val code: String
)
