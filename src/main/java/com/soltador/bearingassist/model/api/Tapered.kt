/*
 * Groups a position, an optional bc value and an optional list of Taper entries.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Tapered (

	var position : Int,
	var bc : Double?,
	var taper : List<Taper>?
) : Serializable
