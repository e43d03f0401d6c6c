/*
 * Serializable, mutable line number paired with its list of Letter entries.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Line(
	var line: Int,
	var letters: List<Letter>
) : Serializable
