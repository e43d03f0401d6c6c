/*
 * Raises the delete-alert flag whenever a non-null report hit is emitted.
 */
package com.soltador.bearingassist.ui.reports

import androidx.compose.runtime.MutableState

import com.soltador.bearingassist.model.api.ReportHit

import kotlinx.coroutines.flow.FlowCollector

private class DeleteAlertCollector(
    private val shouldShowDeleteAlert: MutableState<Boolean>,
) : FlowCollector<ReportHit?> {
    override suspend fun emit(value: ReportHit?) {
        // A null value never resets the flag; this collector only ever sets it to true.
        if (value != null) {
            shouldShowDeleteAlert.value = true
        }
    }
}
