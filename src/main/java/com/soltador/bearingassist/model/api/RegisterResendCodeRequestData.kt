package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonClass

/**
 * ```
 * data class RegisterResendCodeRequestData(
 *   val username: String
 * )
 * ```
 */
@JsonClass(generateAdapter = true)
data class RegisterResendCodeRequestData(
  val username: String
)
