package com.soltador.bearingassist.ui.reports

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Provides the item composable for each swipeable report list row.
 */
private class SwipeItemContent(
    private val item: @Composable () -> Unit,
) {
    /**
     * Adapts a plain composable to the RowScope content slot; the scope goes unused.
     */
    @Composable
    operator fun RowScope.invoke() {
        item()
    }
}
