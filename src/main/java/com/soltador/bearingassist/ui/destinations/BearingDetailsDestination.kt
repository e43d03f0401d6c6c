/*
 * Ties the bearing details composable to a navigation route with the designation as a string
 * argument. The invoke overloads turn a designation into a concrete Direction, and arguments tells
 * the navigation library how to parse the route back. The two argsFrom methods rebuild NavArgs
 * from a Bundle or a SavedStateHandle. Content then hands the designation and two host-provided
 * callbacks to BearingDetails.
 */
package com.soltador.bearingassist.ui.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.soltador.bearingassist.ui.bearings.details.BearingDetails

/**
 * The designation is mandatory, so it is a path segment of the route.
 */
object BearingDetailsDestination : TypedDestination<BearingDetailsDestination.NavArgs> {
    /**
     * A NavArgs always holds a designation, since argsFrom throws rather than build one without
     * it.
     */
    data class NavArgs(
        val designation: String,
    )

    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) {
        invoke(designation)
    }

    /**
     * The designation is serialized by the same nav type the arguments declare, so the route
     * parses back to the same string; "6205" gives "bearing_details/6205".
     */
    operator fun invoke(designation: String): Direction {
        return Direction(
            route = "$baseRoute/${DestinationsStringNavType.serializeValue("designation", designation)}"
        )
    }

    override val baseRoute = "bearing_details"

    override val route = "$baseRoute/{designation}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("designation") {
                type = DestinationsStringNavType
            }
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // Both callbacks are taken by type from the host's dependencies.
        val dependencyContainer = buildDependencies()
        // The two callbacks are told apart only by their function types, so the host must provide
        // one () -> Unit and one (Boolean) -> Unit, and require fails when either is absent.
        BearingDetails(
            designation = navArgs.designation,
            onBack = dependencyContainer.require<() -> Unit>(),
            onBackWithError = dependencyContainer.require<(Boolean) -> Unit>()
        )
    }

    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            designation = DestinationsStringNavType.safeGet(bundle, "designation")
                ?: throw RuntimeException("'designation' argument is mandatory, but was not present!"),
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            designation = DestinationsStringNavType.get(savedStateHandle, "designation")
                ?: throw RuntimeException("'designation' argument is mandatory, but was not present!"),
        )
    }
}
