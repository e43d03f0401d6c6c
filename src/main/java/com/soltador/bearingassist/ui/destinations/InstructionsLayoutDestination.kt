/*
 * Argument-free destination for InstructionsLayout. Its Direction is the object itself, and
 * Content wires the screen to values taken from the host's dependency container.
 */
package com.soltador.bearingassist.ui.destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction
import com.soltador.bearingassist.ui.new_mounting.instructions.InstructionsLayout

/**
 * The route has no arguments, so the object acts as its own Direction.
 */
object InstructionsLayoutDestination : DirectionDestination {

    /**
     * Returns this object, so every call yields the same Direction.
     */
    operator fun invoke(): Direction = this

    override val baseRoute = "instructions_layout"

    /**
     * The route is the bare prefix, with no placeholders.
     */
    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The store owner comes from the host's dependencies; the bearing picked in the bearings
        // wrapper comes back as a String result.
        val dependencyContainer = buildDependencies()
        InstructionsLayout(
            storeOwner = dependencyContainer.require<ViewModelStoreOwner>(),
            destinationsNavigator = destinationsNavigator,
            bearingResultRecipient = resultRecipient<BearingsPageWrapperDestination, String>()
        )
    }
}
