package com.soltador.bearingassist.model.view

/**
 * The team being created: the name the user enters and the id the backend gives it.
 */
data class CreateTeam(
    var name: String,
    var id: String
)
