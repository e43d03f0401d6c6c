/*
 * Wraps the view model's PDF export as a no-argument action that passes the language string fixed
 * at construction.
 */
package com.soltador.bearingassist.ui.new_mounting

private class ExportPdfCallback(
    private val newMountingViewModel: NewMountingViewModel,
    private val lang: String
) : () -> Unit {
    override fun invoke() {
        newMountingViewModel.exportPdf(lang)
    }
}
