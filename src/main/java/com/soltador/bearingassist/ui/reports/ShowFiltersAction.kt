package com.soltador.bearingassist.ui.reports

import androidx.compose.runtime.MutableState

/**
 * Sets [shouldShowFilters] to true, requesting the report filters to be shown.
 */
internal class ShowFiltersAction(
    private val shouldShowFilters: MutableState<Boolean>,
) : () -> Unit {
    /**
     * Only sets the flag to true; whoever shows the filters must reset it.
     */
    override fun invoke() {
        shouldShowFilters.value = true
    }
}
