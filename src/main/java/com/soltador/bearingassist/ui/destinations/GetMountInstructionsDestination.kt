/*
 * Registers the mount-instructions screen as a navigation destination that takes no arguments; its
 * content draws the screen and passes it the destination's navigator.
 */
package com.soltador.bearingassist.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.soltador.bearingassist.ui.navigation.GetMountInstructions

object GetMountInstructionsDestination : DirectionDestination {

    /**
     * Returns the object itself, so callers can navigate with GetMountInstructionsDestination()
     * without building any arguments.
     */
    operator fun invoke(): Direction = this

    override val baseRoute = "get_mount_instructions"

    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        GetMountInstructions(destinationsNavigator)
    }
}
