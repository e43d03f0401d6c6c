/*
 * Destination for TeamDetailsScreen, carrying a whole Team as its single argument. invoke
 * serializes the team into one path segment with teamNavType, and the same nav type decodes it for
 * argsFrom. The team is mandatory.
 */
package com.soltador.bearingassist.ui.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.soltador.bearingassist.model.api.Team
import com.soltador.bearingassist.ui.manage_teams.team_details.TeamDetailsScreen
import com.soltador.bearingassist.ui.navtype.teamNavType

/**
 * The team travels in the route in its serialized form and in bundles as a Parcelable.
 */
object TeamDetailsScreenDestination : TypedDestination<TeamDetailsScreenDestination.NavArgs> {
    data class NavArgs(
        val team: Team,
    )

    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) {
        invoke(team)
    }

    /**
     * The whole team is encoded into the route, not only an identifier.
     */
    operator fun invoke(team: Team): Direction {
        return Direction(
            route = "$baseRoute/${teamNavType.serializeValue(team)}"
        )
    }

    override val baseRoute = "team_details_screen"

    /**
     * {team} must match the navArgument name and the argsFrom keys.
     */
    override val route = "$baseRoute/{team}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("team") {
                type = teamNavType
            }
        )

    /**
     * Passes the decoded team and the navigator, under the screen's parameter name navigator.
     */
    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        TeamDetailsScreen(
            team = navArgs.team,
            navigator = destinationsNavigator
        )
    }

    /**
     * A team that cannot be read back is an error, not an empty screen.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            team = teamNavType.safeGet(bundle, "team")
                ?: throw RuntimeException("'team' argument is mandatory, but was not present!"),
        )
    }

    /**
     * Applies the same rule when reading from a SavedStateHandle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            team = teamNavType.get(savedStateHandle, "team")
                ?: throw RuntimeException("'team' argument is mandatory, but was not present!"),
        )
    }
}
