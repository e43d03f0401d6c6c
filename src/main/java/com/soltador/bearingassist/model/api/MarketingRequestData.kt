/*
 * Holds six required string fields of a marketing request, read and written as a JSON object.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketingRequestData(
    val email: String,
    val name: String,
    val lastName: String,
    val company: String,
    val country: String,
    val doMarketing: String,
)
