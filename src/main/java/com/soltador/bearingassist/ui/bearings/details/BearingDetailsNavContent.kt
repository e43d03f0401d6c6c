/*
 * Holds a bearing designation and two back callbacks, and renders BearingDetailsScreen with them
 * when invoked inside a Compose Destinations animated scope.
 */
package com.soltador.bearingassist.ui.bearings.details

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.AnimatedDestinationScope
import com.soltador.bearingassist.ui.destinations.BearingDetailsScreenDestination

class BearingDetailsNavContent(private val designation: String,
                               private val onBack: () -> Unit,
                               private val onBackWithError: (Boolean) -> Unit) {
    @Composable
    operator fun AnimatedDestinationScope<BearingDetailsScreenDestination.NavArgs>.invoke() {
        BearingDetailsScreen(designation, onBack, onBackWithError,
            destinationsNavigator = this.destinationsNavigator
        )
    }
}
