/*
 * Registers the shared-with screen as a destination with no arguments. It renders the screen with
 * a ViewModelStoreOwner from the dependency container plus the scope's navigator.
 */
package com.soltador.bearingassist.ui.destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.soltador.bearingassist.ui.new_mounting.information.share_options.SharedWithScreen

object SharedWithScreenDestination : DirectionDestination {
    override val baseRoute: String
        get() = "shared_with_screen"
    override val route: String
        get() = "shared_with_screen"

    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // A ViewModelStoreOwner must be supplied in the caller's dependencies before navigating
        // here, otherwise require fails.
        val dependenciesContainerBuilder = buildDependencies()
        SharedWithScreen(
            dependenciesContainerBuilder.require<ViewModelStoreOwner>(),
            (destinationsNavigator),
        )
    }
}
