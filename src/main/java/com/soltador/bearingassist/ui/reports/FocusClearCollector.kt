/*
 * Clears keyboard focus whenever true is emitted; false emissions are ignored.
 */
package com.soltador.bearingassist.ui.reports

import androidx.compose.ui.focus.FocusManager

import kotlinx.coroutines.flow.FlowCollector

private class FocusClearCollector(
    private val focusManager: FocusManager,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) { focusManager.clearFocus() }
    }
}
