package com.soltador.bearingassist.model.api

import com.squareup.moshi.JsonClass

/**
 * List of team invites.
 */
@JsonClass(generateAdapter = true)
data class TeamInvites(
  val invites: List<Invite>
)
