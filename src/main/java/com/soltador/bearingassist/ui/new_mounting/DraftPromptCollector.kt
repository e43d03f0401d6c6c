/*
 * On each emission from a Unit flow, raises the flag that shows the draft prompt dialog and logs
 * an open_draft analytics event with no parameters.
 */
package com.soltador.bearingassist.ui.new_mounting

import androidx.compose.runtime.MutableState
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import kotlinx.coroutines.flow.FlowCollector

private class DraftPromptCollector(
    private val shouldShowDraftPromptDialog: MutableState<Boolean>,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        shouldShowDraftPromptDialog.value = true
        Firebase.analytics.logEvent("open_draft", null)
    }
}
