package com.soltador.bearingassist.ui.reports

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/**
 * The list's only item when there is no report to show: the message of the current state, with
 * the sign-in prompt when logged out.
 */
@Composable
internal fun ReportsFallbackItem(viewState: State<ReportsViewState>) {
    // The State itself is passed, not its value, so the change is read inside the status item.
    ReportsStatusItem(viewState = viewState)
}
