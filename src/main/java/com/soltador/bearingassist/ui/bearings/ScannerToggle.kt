package com.soltador.bearingassist.ui.bearings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * The app bar action of the bearings page: the filters button, with a badge while filters are
 * applied.
 */
@Composable
fun ScannerToggle(
    isDisplayingFilterBadge: MutableState<Boolean>,
    showFilters: MutableState<Boolean>,
) {
    // Both states are shared objects, so whatever the button changes reaches the page directly.
    FiltersBadgeButton(showBadge = isDisplayingFilterBadge, showFilters = showFilters)
}
