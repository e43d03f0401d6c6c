/*
 * Provides a destination for the start screen of the more graph that takes no arguments; its
 * content passes a view-model store owner, a no-argument callback and the navigator, and takes the
 * first two from this destination's dependencies.
 */
package com.soltador.bearingassist.ui.destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.soltador.bearingassist.ui.navigation.MoreGraphStartScreen

object MoreGraphStartScreenDestination : DirectionDestination {

    operator fun invoke(): Direction = this

    override val baseRoute = "more_graph_start_screen"

    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependencyContainer = buildDependencies()
        // The callback is found only by its type () -> Unit, so only one such function can be told
        // apart here.
        MoreGraphStartScreen(
            dependencyContainer.require<ViewModelStoreOwner>(),
            dependencyContainer.require<() -> Unit>(),
            destinationsNavigator
        )
    }
}
