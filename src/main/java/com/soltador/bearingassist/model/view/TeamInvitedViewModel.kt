/*
 * Carries a single team name as an immutable view value.
 */
package com.soltador.bearingassist.model.view

data class TeamInvitedViewModel(
    val teamName: String
)
