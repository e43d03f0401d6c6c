/*
 * Groups a username, a code and a new password into one value.
 */
package com.soltador.bearingassist.model.api

data class NewPasswordRequest(
    val username: String,
    val code: String,
    val password: String
)
