/*
 * Holds a taper letter with three optional, mutable numbers m, m1 and mb.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Taper (

	val letter : String,
	var m : Double?,
	var m1 : Double?,
	var mb : Double?
) : Serializable
