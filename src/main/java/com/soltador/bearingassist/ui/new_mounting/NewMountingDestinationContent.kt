/*
 * Composable body for the new-mounting destination. Inside the destination scope it obtains a
 * recipient for String results returned from the bearings page destination, along with the scope's
 * navigator. It then renders NewMountingScreen with these two and the values supplied at
 * construction.
 */
package com.soltador.bearingassist.ui.new_mounting

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.scope.AnimatedDestinationScope
import com.soltador.bearingassist.model.tbd.BearingModel
import com.soltador.bearingassist.ui.destinations.BearingsPageWrapperDestination
import com.soltador.bearingassist.ui.destinations.NewMountingDestination

/**
 * id and initialBearing are fixed when this object is built, and the scope's navigation arguments
 * are not read here.
 */
internal class NewMountingDestinationContent(
    private val id: String,
    private val initialBearing: BearingModel,
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val onBack: () -> Unit,
    private val onBackWithError: (Boolean) -> Unit,
) : @Composable (AnimatedDestinationScope<NewMountingDestination.NavArgs>) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedDestinationScope<NewMountingDestination.NavArgs>) {
        val bearingsReportResult =
            scope.resultRecipient<BearingsPageWrapperDestination, String>()
        val navigator = scope.destinationsNavigator
        // The arguments are passed by position, so their order must match NewMountingScreen's
        // parameter list.
        NewMountingScreen(
            id,
            initialBearing,
            viewModelStoreOwner,
            bearingsReportResult,
            onBack,
            onBackWithError,
            navigator
        )
    }
}
