/*
 * Destination for NewMountingScreen, taking an optional id and an optional starting bearing.
 * invoke encodes both as query parameters, and the matching placeholders in route let the library
 * decode them with the nav types listed in arguments. argsFrom reads them back without any
 * mandatory check, so a missing value becomes null. Content also pulls the store owner and the two
 * back callbacks from the host's dependencies.
 */
package com.soltador.bearingassist.ui.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction
import com.soltador.bearingassist.model.tbd.BearingModel
import com.soltador.bearingassist.ui.navtype.bearingModelNavType
import com.soltador.bearingassist.ui.new_mounting.NewMountingScreen

/**
 * Both arguments are nullable, so both are optional query arguments.
 */
object NewMountingScreenDestination : TypedDestination<NewMountingScreenDestination.NavArgs> {
    /**
     * Either field may be null; no combination is rejected here.
     */
    data class NavArgs(
        val id: String?,
        val initialBearing: BearingModel?,
    )

    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) {
        invoke(id, initialBearing)
    }

    /**
     * Both keys are written into every route string, even when their values are null; how a null
     * is encoded is left to each nav type.
     */
    operator fun invoke(id: String?, initialBearing: BearingModel?): Direction {
        return Direction(
            route = "$baseRoute" +
                    "?id=${DestinationsStringNavType.serializeValue("id", id)}" +
                    "&initialBearing=${bearingModelNavType.serializeValue(initialBearing)}"
        )
    }

    override val baseRoute = "new_mounting_screen"

    /**
     * The query parameter names must equal the navArgument names and the keys in argsFrom.
     */
    override val route = "$baseRoute?id={id}&initialBearing={initialBearing}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("id") {
                type = DestinationsStringNavType
                // Together with the null default, this lets the route match when the parameter is
                // left out.
                nullable = true
                defaultValue = null
            },
            navArgument("initialBearing") {
                // The bearing is decoded by bearingModelNavType, the same type that serializes it
                // in invoke.
                type = bearingModelNavType
                nullable = true
                defaultValue = null
            }
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // The store owner and both callbacks are taken by type from the host's dependencies.
        val dependencyContainer = buildDependencies()
        NewMountingScreen(
            id = navArgs.id,
            initialBearing = navArgs.initialBearing,
            storeOwner = dependencyContainer.require<ViewModelStoreOwner>(),
            bearingResultRecipient = resultRecipient<BearingsPageWrapperDestination, String>(),
            onBack = dependencyContainer.require<() -> Unit>(),
            backWithError = dependencyContainer.require<(Boolean) -> Unit>(),
            destinationsNavigator = destinationsNavigator
        )
    }

    /**
     * Has no elvis throw: an absent id or bearing simply yields null in NavArgs.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            id = DestinationsStringNavType.safeGet(bundle, "id"),
            initialBearing = bearingModelNavType.safeGet(bundle, "initialBearing"),
        )
    }

    /**
     * Reads the same two keys from a SavedStateHandle, with the same null handling.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            id = DestinationsStringNavType.get(savedStateHandle, "id"),
            initialBearing = bearingModelNavType.get(savedStateHandle, "initialBearing"),
        )
    }
}
