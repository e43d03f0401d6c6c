/*
 * Asks the view model to delete whichever report is currently scheduled for deletion.
 */
package com.soltador.bearingassist.ui.reports

class DeleteReportAction(
    private val viewModel: com.soltador.bearingassist.ui.reports.ReportsViewModel
) : Function0<Unit> {
    override fun invoke() {
        this.viewModel.deleteScheduledReport()
    }
}
