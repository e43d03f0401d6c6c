/*
 * Registers the argument-free destination at route get_dismount_instructions. Its content shows
 * GetDismountInstructions with only the scope's navigator, so this screen neither returns nor
 * receives a result.
 */
package com.soltador.bearingassist.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.soltador.bearingassist.ui.navigation.GetDismountInstructions

object GetDismountInstructionsDestination : DirectionDestination {

    operator fun invoke(): Direction = this

    override val baseRoute =
        "get_dismount_instructions"

    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        GetDismountInstructions(
            navigator = destinationsNavigator,
        )
    }
}
