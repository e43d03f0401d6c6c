/*
 * Wraps BearingsPage so it can serve as a destination's content. The page's dependencies are
 * captured in the constructor and forwarded whenever Compose invokes the instance with a
 * destination scope.
 */
package com.soltador.bearingassist.ui.bearings

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.AnimatedDestinationScope
import com.soltador.bearingassist.ui.destinations.BearingsPageDestination

class BearingsPageWrapperContent(
    private val snackbarHostState: SnackbarHostState,
    private val handleBearingSelection: (String) -> Unit,
    private val isNavigatedFromNewMounting: Boolean,
    private val destinationsNavigator: DestinationsNavigator,
) {
    /**
     * Rendering has no logic of its own: each call draws BearingsPage with the same four captured
     * values.
     */
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedDestinationScope<BearingsPageDestination.NavArgs>
    ) {
        // Arguments are passed by position, so their order must match BearingsPage's parameter
        // order or values of the same type could be swapped.
        BearingsPage(
            snackbarHostState,
            handleBearingSelection,
            isNavigatedFromNewMounting,
            destinationsNavigator
        )
    }
}
