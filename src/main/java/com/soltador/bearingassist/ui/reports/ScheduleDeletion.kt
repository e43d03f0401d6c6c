package com.soltador.bearingassist.ui.reports

import androidx.compose.runtime.State

import com.soltador.bearingassist.model.api.ReportHit

/**
 * Records the current [currentItem] as the scheduled deletion target in the view model.
 */
private class ScheduleDeletion(
    private val viewModel: ReportsViewModel,
    private val currentItem: State<ReportHit>,
) {
    /**
     * Only records the target; the delete alert is raised by whatever observes this state.
     */
    suspend fun schedule() {
        viewModel.scheduledDeletionReport.value = currentItem.value
    }
}
