/*
 * Argument-free destination for TeamsList. It serves as its own Direction, and Content takes the
 * back callback from the host's dependencies.
 */
package com.soltador.bearingassist.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.soltador.bearingassist.ui.manage_teams.teams_list.TeamsList

object TeamsListDestination : DirectionDestination {

    /**
     * Returns this object, so there is nothing to encode.
     */
    operator fun invoke(): Direction = this

    override val baseRoute = "teams_list"

    /**
     * The route is the bare prefix, with no placeholders.
     */
    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // onBack is taken by type from the host's dependencies.
        val dependencyContainer = buildDependencies()
        TeamsList(
            onBack = dependencyContainer.require<() -> Unit>()
        )
    }
}
