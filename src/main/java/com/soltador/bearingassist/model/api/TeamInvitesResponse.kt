package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonClass

/**
 * Team invites data response.
 */
@JsonClass(generateAdapter = true)
data class TeamInvitesResponse(
  val data: TeamInvites
)
