/*
 * Holds one required LoginTokens value under the tokens key.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginData(
  val tokens: LoginTokens
)
