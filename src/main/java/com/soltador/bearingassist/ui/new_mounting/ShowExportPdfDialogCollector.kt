/*
 * Flow collector that sets a shared Compose state flag on every emitted Unit, so the export-PDF
 * dialog shows.
 */
package com.soltador.bearingassist.ui.new_mounting

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class ShowExportPdfDialogCollector<T>(private val shouldShowExportPdfDialog: MutableState<Boolean>): FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // Never resets the flag to false, so repeated emissions just leave it true.
        shouldShowExportPdfDialog.value = true
    }
}
