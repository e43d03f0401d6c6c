package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonClass

/**
 * ```
 * data class RegisterRequestData(
 *   val email: String,
 *   val password: String,
 *   val givenName: String,
 *   val surname: String,
 *   val language: String?,
 *   val settings: Settings?
 * )
 * ```
 */
@JsonClass(generateAdapter = true)
data class RegisterRequestData(
  val email: String,
  val password: String,
  val givenName: String,
  val surname: String,
  val language: String?,
  val settings: Settings?
)
