/*
 * Describes one report search result for kotlinx.serialization. modifiedDate is read through
 * ZonedDateTimeSerializer, and a missing title, user, team or rights field falls back to an empty
 * string or false.
 */
package com.soltador.bearingassist.model.api

import com.soltador.bearingassist.backend.serializers.ZonedDateTimeSerializer
import java.time.ZonedDateTime
import kotlinx.serialization.Serializable

@Serializable
data class ReportHit (
    val id: String,
    val reportTitle: String = "",
    @Serializable(with = ZonedDateTimeSerializer::class)
    val modifiedDate: ZonedDateTime,
    val userName: String = "",
    val teamName: String = "",
    val hasEditRights: Boolean = false,
)
