/*
 * Dismisses a pending deletion by setting the view model's scheduled report back to null.
 */
package com.soltador.bearingassist.ui.reports

class ClearDeletionReportAction(
    private val viewModel: com.soltador.bearingassist.ui.reports.ReportsViewModel
) : Function0<Unit> {
    override fun invoke() {
        this.viewModel.scheduledDeletionReport.value = null
    }
}
