package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonClass

/**
 * UserResponse is a data class that represents a user response.
 *
 * @property data The data of the user response.
 */
@JsonClass(generateAdapter = true)
data class UserResponse(
    val data: User,
)
