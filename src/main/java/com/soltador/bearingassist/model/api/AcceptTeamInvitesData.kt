/*
 * A Moshi-serializable value holding one required, non-null list of strings.
 */
package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AcceptTeamInvitesData(
    val nodes: List<String>,
)
