/*
 * Response data with an optional team name and team id, both null by default.
 */
package com.soltador.bearingassist.model.api

data class CreateTeamResponse(
    val teamName: String? = null,
    val teamId: String? = null
)
