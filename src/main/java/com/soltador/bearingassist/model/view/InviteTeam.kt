/*
 * Stores a team id plus collaborator emails keyed by Int.
 */
package com.soltador.bearingassist.model.view

data class InviteTeam(var teamId: String, val collaborators: HashMap<Int, String> = hashMapOf()) {
    /**
     * Skips blank or whitespace-only entries and removes duplicates, but kept entries stay
     * untrimmed.
     */
    fun collaboratorEmails(): Set<String> =
        collaborators.values.filter { it.trim().isNotEmpty() }.toSet()
}
