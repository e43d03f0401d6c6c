/*
 * Serializable data holder that carries a single string id.
 */
package com.soltador.bearingassist.model.tbd

import kotlinx.serialization.Serializable

@Serializable
data class GenericIdResponse(
    val id: String
)
