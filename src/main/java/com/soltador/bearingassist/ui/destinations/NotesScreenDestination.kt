/*
 * Destination for NotesScreen with no arguments, so its base route is also its full route. Calling
 * invoke returns the destination itself as the Direction, and Content passes the scope's navigator
 * to the screen.
 */
package com.soltador.bearingassist.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.soltador.bearingassist.ui.new_mounting.information.notes.NotesScreen

object NotesScreenDestination : DirectionDestination {
    override val route: String = "notes_screen"

    override val baseRoute: String = route

    operator fun invoke(): Direction {
        return this
    }

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val destinationsNavigator: DestinationsNavigator = this.destinationsNavigator
        return NotesScreen(
            destinationsNavigator = destinationsNavigator
        )
    }
}
