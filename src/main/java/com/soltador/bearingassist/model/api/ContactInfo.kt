package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Contact person and company details received from the server.
 */
@JsonClass(generateAdapter = true)
data class ContactInfo(
  val contact: Contact,
  val company: Company
): Serializable
