package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Contains information about how the bearing is mounted
 */
@JsonClass(generateAdapter = true)
data class Mounting(
    val values: MountingValues?,
    var options: String? = null
): Serializable
