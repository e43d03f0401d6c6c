package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonClass

/**
 * ```
 * data class RegisterData(
 *   val email: String,
 *   val id: String
 * )
 * ```
 */
@JsonClass(generateAdapter = true)
data class RegisterData(
  val email: String,
  val id: String
)
