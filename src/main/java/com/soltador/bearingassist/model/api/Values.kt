package com.soltador.bearingassist.model.api

import kotlinx.serialization.Serializable

/**
 * One selectable option: the label shown and the value sent.
 */
@Serializable
data class Values(
    val label: String,
    val value: String
) : java.io.Serializable
