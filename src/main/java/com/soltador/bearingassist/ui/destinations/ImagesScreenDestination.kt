/*
 * Declares a destination for the images screen that takes no arguments; its content takes a
 * view-model store owner from this destination's dependencies and hands it to the screen with the
 * navigator.
 */
package com.soltador.bearingassist.ui.destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.soltador.bearingassist.ui.new_mounting.information.images.ImagesScreen

object ImagesScreenDestination : DirectionDestination {

    operator fun invoke(): Direction = this

    override val baseRoute = "images_screen"

    /**
     * The destination has no arguments, so the full route is just the base route.
     */
    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependencyContainer = buildDependencies()
        ImagesScreen(
            dependencyContainer.require<ViewModelStoreOwner>(),
            destinationsNavigator
        )
    }
}
