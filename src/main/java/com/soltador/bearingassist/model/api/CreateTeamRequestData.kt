/*
 * Immutable value holding one non-null teamName string, compared by value.
 */
package com.soltador.bearingassist.model.api

data class CreateTeamRequestData (
    val teamName  : String
        )
