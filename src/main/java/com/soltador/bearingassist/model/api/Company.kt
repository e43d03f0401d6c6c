/*
 * Holds an optional, mutable name and address, both defaulting to null.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Company(
    var name: String? = null,
    var address: String? = null
    ) : Serializable
