/*
 * Handles swipe requests for a report row. An end-to-start swipe schedules deletion of the report
 * currently held in the State. Every request is refused, so the row springs back instead of
 * staying dismissed.
 */
package com.soltador.bearingassist.ui.reports

import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.State
import com.soltador.bearingassist.model.api.ReportHit
import kotlinx.coroutines.runBlocking

internal class ReportDismissCallback(
    private val viewModel: ReportsViewModel,
    private val currentItem: State<ReportHit>,
) : (SwipeToDismissBoxValue) -> Boolean {
    override fun invoke(value: SwipeToDismissBoxValue): Boolean {
        // Only end-to-start swipes delete anything. Other values are ignored but still refused.
        if (value == SwipeToDismissBoxValue.EndToStart) {
            runBlocking {
                dismissReport(viewModel = viewModel, currentItem = currentItem)
            }
        }
        // The swipe never settles in a dismissed state
        return false
    }
}

/**
 * Reads currentItem.value when the swipe happens, so the report bound to the row at that moment is
 * the one deleted.
 */
private fun dismissReport(viewModel: ReportsViewModel, currentItem: State<ReportHit>) {
    viewModel.scheduleDelete(currentItem.value)
}
