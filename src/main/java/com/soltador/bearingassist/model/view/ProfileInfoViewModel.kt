/*
 * Immutable value holding a name, an email and whether the create-teams button shows.
 */
package com.soltador.bearingassist.model.view

data class ProfileInfoViewModel(
    val name: String,
    val email: String,
    val showCreateTeamsButton: Boolean,
)
