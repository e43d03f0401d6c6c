package com.soltador.bearingassist.ui.manage_teams.teams_list

/**
 * How a team row reacts: NAVIGATE opens the team, SELECT marks it as the chosen one.
 */
enum class TeamListMode {
    NAVIGATE, SELECT
}
