/*
 * Search result holding a count and Bearing hits, mapped by Moshi.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Suppress("unused")
data class BearingSearchResponse(val count: Int, val hits: List<Bearing>)
