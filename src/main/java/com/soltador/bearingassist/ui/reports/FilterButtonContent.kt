/*
 * Renders the filter action button unless the view is in the logged-out error state, badges it
 * when filter parameters are set, and opens the filters when tapped.
 */
package com.soltador.bearingassist.ui.reports

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.reports.filters.dto.FilterParams
import com.soltador.bearingassist.ui.shared.ActionButton

/**
 * Displays a filter action button, indicating whether filters are active.
 */
private class FilterButtonContent(
    private val shouldShowFilters: MutableState<Boolean>,
    private val viewState: State<ReportsViewState>,
    private val filterParams: State<FilterParams?>,
) {
    @Composable
    operator fun invoke() {
        // In ERROR_LOGGED_OUT nothing is emitted at all, so the button disappears instead of being
        // disabled.
        if (viewState.value != ReportsViewState.ERROR_LOGGED_OUT) {
            // The click handler is remembered per shouldShowFilters, so it survives
            // recompositions.
            ActionButton(
                image = ImageVector.vectorResource(id = R.drawable.ic_filter),
                showBadge = filterParams.value != null,
                onClick = remember(shouldShowFilters) { ShowFiltersAction(shouldShowFilters) },
            )
        }
    }
}
