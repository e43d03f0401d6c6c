/*
 * Holds a set of email addresses, so duplicate addresses collapse into one.
 */
package com.soltador.bearingassist.model.api

data class InviteTeamRequestData(val emails: Set<String>)
