/*
 * Destination for OtherBearingScreen, with an optional product index passed as a query parameter.
 * invoke serializes the index with the library's Int nav type, and argsFrom reads it back as a
 * nullable Int. Content gives the screen a result navigator typed to OtherProductSelectionArgs.
 */
package com.soltador.bearingassist.ui.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.Direction
import com.soltador.bearingassist.ui.new_mounting.instructions.bearing_position.OtherBearingScreen
import com.soltador.bearingassist.ui.new_mounting.instructions.bearing_position.OtherProductSelectionArgs

/**
 * A null productIndex adds a new product; the product entered goes back to the opener as an
 * [OtherProductSelectionArgs] result.
 */
object OtherBearingScreenDestination : TypedDestination<OtherBearingScreenDestination.NavArgs> {
    /**
     * Holds a position in the opener's product list, or null.
     */
    data class NavArgs(
        val productIndex: Int?,
    )

    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) {
        invoke(productIndex)
    }

    /**
     * The parameter is always present in the route string; for a null index, the nav type decides
     * how it is written.
     */
    operator fun invoke(productIndex: Int?): Direction {
        return Direction(
            route = "$baseRoute?productIndex=${DestinationsIntNavType.serializeValue(productIndex)}"
        )
    }

    override val baseRoute = "other_bearing_screen"

    /**
     * The index is a query parameter, so the route also matches when it is left out.
     */
    override val route = "$baseRoute?productIndex={productIndex}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("productIndex") {
                type = DestinationsIntNavType
                nullable = true
            }
        )

    /**
     * The index is passed through as is; a null index reaches the screen unchanged.
     */
    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        OtherBearingScreen(
            productIndex = navArgs.productIndex,
            resultNavigator = resultBackNavigator<OtherProductSelectionArgs>()
        )
    }

    /**
     * Has no mandatory check, so an absent index yields a null productIndex.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            productIndex = DestinationsIntNavType.safeGet(bundle, "productIndex"),
        )
    }

    /**
     * Uses the same key and null handling when reading from a SavedStateHandle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            productIndex = DestinationsIntNavType.get(savedStateHandle, "productIndex"),
        )
    }
}
