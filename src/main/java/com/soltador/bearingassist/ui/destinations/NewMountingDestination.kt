/*
 * Navigation destination for the NewMounting composable, with an optional id and an optional
 * BearingModel as query arguments. The two invoke overloads build a route from these values. The
 * arguments list declares both values as nullable with null defaults. The argsFrom overloads read
 * them back from a Bundle or a SavedStateHandle into NavArgs, and Content passes them to
 * NewMounting. Serializing and reading use the same nav type objects and the keys "id" and
 * "initialBearing", so every member must keep those names and types in step.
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
import com.soltador.bearingassist.model.tbd.BearingModel
import com.soltador.bearingassist.ui.navtype.bearingModelNavType
import com.soltador.bearingassist.ui.new_mounting.NewMounting

object NewMountingDestination : TypedDestination<NewMountingDestination.NavArgs> {
    data class NavArgs(
        val id: String? = null,
        val initialBearing: BearingModel? = null
    )

    /**
     * The placeholders {id} and {initialBearing} must match the names declared in arguments, or
     * navigation cannot bind the query values.
     */
    override val route: String = "new_mounting?id={id}&initialBearing={initialBearing}"

    override val baseRoute: String = "new_mounting"

    /**
     * Each value is encoded with the nav type that later decodes it, so a null id or bearing still
     * round-trips to null in NavArgs.
     */
    operator fun invoke(id: String? = null, initialBearing: BearingModel? = null): Direction {
        val serializedId = DestinationsStringNavType.serializeValue("id", id)
        val serializedInitialBearing =
            com.soltador.bearingassist.ui.navtype.bearingModelNavType.serializeValue(initialBearing)
        return Direction(
            route = "$baseRoute?id=$serializedId&initialBearing=$serializedInitialBearing"
        )
    }

    /**
     * Forwards the NavArgs fields to the other overload, so both entry points give the same route
     * string.
     */
    override operator fun invoke(navArgs: NavArgs): Direction {
        return this(id = navArgs.id, initialBearing = navArgs.initialBearing)
    }

    /**
     * The getter builds a new list on each access, and the null defaults let a route that omits
     * either query value still resolve.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("id") {
                type = DestinationsStringNavType
                nullable = true
                defaultValue = null
            }, navArgument("initialBearing") {
                type = com.soltador.bearingassist.ui.navtype.bearingModelNavType
                nullable = true
                defaultValue = null
            })

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // Both callbacks are supplied through the destination's dependencies
        val dependenciesContainer = buildDependencies()
        // Both values come from navArgs, which this scope decodes through argsFrom.
        val id: String? = navArgs.id
        val initialBearing: BearingModel? = navArgs.initialBearing

        // Each require call finds its callback by the parameter type it is assigned to.
        return com.soltador.bearingassist.ui.new_mounting.NewMounting(
            onBack = dependenciesContainer.require(),
            onBackWithError = dependenciesContainer.require(),
            id = id,
            initialBearing = initialBearing
        )
    }


    /**
     * Uses safeGet on a possibly null Bundle, while the SavedStateHandle overload below uses get,
     * and both read the same two keys.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            id = DestinationsStringNavType.safeGet(bundle, "id"),
            initialBearing = com.soltador.bearingassist.ui.navtype.bearingModelNavType.safeGet(
                bundle, "initialBearing"
            )
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            id = DestinationsStringNavType.get(savedStateHandle, "id"),
            initialBearing = com.soltador.bearingassist.ui.navtype.bearingModelNavType.get(
                savedStateHandle, "initialBearing"
            )
        )
    }
}
