package com.soltador.bearingassist.ui.shared

/* Layout to be displayed as a team holding team info
and layout to be displayed as part of the team items list while displaying team details. */
enum class TeamItemLayoutType {
    /**
     * Card showing a team's own info.
     */
    TEAM,
    /**
     * Entry in a team's items list on the details screen.
     */
    MEMBER,
}
