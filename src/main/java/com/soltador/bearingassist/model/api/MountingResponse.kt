/*
 * Serializable API response carrying a required version and an optional id and report number.
 */
package com.soltador.bearingassist.model.api

import kotlinx.serialization.Serializable

@Serializable
data class MountingResponse (
    val id: String? = null,
    val version: Int,
    val reportNumber: String? = null
)
