/*
 * Defines a destination for the measure-type selection screen that takes no arguments; its content
 * passes the navigator first and then a view-model store owner taken from this destination's
 * dependencies.
 */
package com.soltador.bearingassist.ui.destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.soltador.bearingassist.ui.new_mounting.measure.MeasureTypeSelectScreen

object MeasureTypeSelectScreenDestination : DirectionDestination {

    operator fun invoke(): Direction = this

    override val baseRoute = "measure_type_select_screen"

    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependencyContainer = buildDependencies()
        // The owner is looked up by its type, so one must be provided for this destination before
        // the screen is shown.
        MeasureTypeSelectScreen(
            destinationsNavigator,
            dependencyContainer.require<ViewModelStoreOwner>()
        )
    }
}
