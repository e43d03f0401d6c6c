/*
 * Registers the shaft blue check screen as a destination with no arguments, whose route and base
 * route are the same fixed string. It passes the scope's navigator straight to the screen so the
 * screen can navigate onward.
 */
package com.soltador.bearingassist.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.soltador.bearingassist.ui.new_mounting.measure.measurements.blue_check.ShaftBlueCheckScreen

object ShaftBlueCheckScreenDestination : DirectionDestination {
    override val baseRoute: String
        get() = "shaft_blue_check_screen"
    override val route: String
        get() = "shaft_blue_check_screen"

    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        ShaftBlueCheckScreen(
            (destinationsNavigator),
        )
    }
}
