/*
 * Registers the bearing scan screen as a destination with no arguments. It hands the screen a
 * navigator that can send a String result back to the screen that opened it.
 */
package com.soltador.bearingassist.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.DestinationScopeWithNoDependencies
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.Direction
import com.soltador.bearingassist.ui.navigation.ScanBearingScreen

object ScanBearingScreenDestination : DirectionDestination {
    override val baseRoute: String
        get() = "scan_bearing_screen"
    override val route: String
        get() = "scan_bearing_screen"

    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The cast assumes this scope carries no dependencies. Any other scope type would throw
        // ClassCastException here.
        val destinationScope = (this as DestinationScopeWithNoDependencies<Unit>)
        ScanBearingScreen(
            (destinationScope.resultBackNavigator<String>()),
        )
    }
}
