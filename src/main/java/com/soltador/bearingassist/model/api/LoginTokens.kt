/*
 * Login tokens mapped by Moshi; only the refresh token may be null.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginTokens(val accessToken: String, val identityToken: String, val refreshToken: String?)
