/*
 * Routes to BearingsPageWrapper with the same optional Boolean query argument as
 * BearingsPageDestination, under its own base route. Instead of a callback from the host, Content
 * gives the screen a result back navigator typed for String. BearingPositionScreenDestination
 * declares a matching String result recipient for this destination. invoke, arguments and argsFrom
 * encode and decode the flag the same way as for the plain page.
 */
package com.soltador.bearingassist.ui.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.Direction
import com.soltador.bearingassist.ui.bearings.BearingsPageWrapper

/**
 * The flag has a default, so it is an optional query argument and the route matches without it.
 */
object BearingsPageWrapperDestination : TypedDestination<BearingsPageWrapperDestination.NavArgs> {
    data class NavArgs(
        val isNavigatedFromNewMounting: Boolean = false,
    )

    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) {
        invoke(isNavigatedFromNewMounting)
    }

    /**
     * With true the route is "bearings_page_wrapper?isNavigatedFromNewMounting=true". The default
     * of false keeps callers that omit the flag valid.
     */
    operator fun invoke(isNavigatedFromNewMounting: Boolean = false): Direction {
        return Direction(
            route = "$baseRoute" +
                    "?isNavigatedFromNewMounting=${DestinationsBooleanNavType.serializeValue(isNavigatedFromNewMounting)}"
        )
    }

    override val baseRoute = "bearings_page_wrapper"

    override val route = "$baseRoute?isNavigatedFromNewMounting={isNavigatedFromNewMounting}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("isNavigatedFromNewMounting") {
                type = DestinationsBooleanNavType
                // Fills the flag in when the query parameter is missing, so a bare
                // "bearings_page_wrapper" route still yields false.
                defaultValue = false
            }
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // The picked designation goes back to the opener as a String result.
        BearingsPageWrapper(
            isNavigatedFromNewMounting = navArgs.isNavigatedFromNewMounting,
            resultNavigator = resultBackNavigator<String>(),
            destinationsNavigator = destinationsNavigator
        )
    }

    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            isNavigatedFromNewMounting = DestinationsBooleanNavType.safeGet(bundle, "isNavigatedFromNewMounting")
                ?: throw RuntimeException("'isNavigatedFromNewMounting' argument is not mandatory and not nullable but was not present!"),
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            isNavigatedFromNewMounting = DestinationsBooleanNavType.get(savedStateHandle, "isNavigatedFromNewMounting")
                ?: throw RuntimeException("'isNavigatedFromNewMounting' argument is not mandatory and not nullable but was not present!"),
        )
    }
}
