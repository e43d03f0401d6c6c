/*
 * Registers the reports page as a navigation destination with a fixed route and no arguments. It
 * renders the page with a snackbar host and a string callback taken from the caller's dependency
 * container.
 */
package com.soltador.bearingassist.ui.destinations

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.soltador.bearingassist.ui.reports.ReportsPage

object ReportsPageDestination : DirectionDestination {
    override val baseRoute: String
        get() = "reports_page"
    override val route: String
        get() = "reports_page"

    /**
     * Returning the object itself lets callers write ReportsPageDestination() to get a Direction.
     */
    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependenciesContainerBuilder = buildDependencies()
        // Both values must be registered as dependencies before navigating here, or require fails.
        ReportsPage(
            dependenciesContainerBuilder.require<SnackbarHostState>(),
            dependenciesContainerBuilder.require<(String) -> Unit>(),
        )
    }
}
