/*
 * Serializable, mutable pair of a letter string and an optional numeric value.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Letter(
	var letter: String,
	var value: Double?
) : Serializable
