/*
 * Carries either login credentials or a refresh token as a request body serialized by Moshi.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginRequestData(val username: String, val password: String, val refreshToken: String) {
    constructor(username: String, password: String) : this(username, password, "")
    /**
     * Token-only form sends empty username and password.
     */
    constructor(refreshToken: String) : this("", "", refreshToken)
}
