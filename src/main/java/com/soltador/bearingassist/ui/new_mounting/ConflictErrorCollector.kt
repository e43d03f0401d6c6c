/*
 * Collects error values from a flow and routes each one to one of two UI reactions: it either
 * raises the conflict dialog flag or shows a snackbar with the generic error message.
 */
package com.soltador.bearingassist.ui.new_mounting

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.soltador.bearingassist.R
import kotlinx.coroutines.flow.FlowCollector

private class ConflictErrorCollector(
    private val shouldShowConflictDialog: MutableState<Boolean>,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // 409 (conflict) opens the conflict dialog; anything else shows a generic error
        if (value is Int && value == 409) {
            // The value must be an Int, so a 409 boxed as a Long or a String takes the snackbar
            // branch.
            shouldShowConflictDialog.value = true
        } else {
            // showSnackbar suspends until the snackbar is dismissed, so the next value is not
            // handled until then.
            snackbarHostState.showSnackbar(context.getString(R.string.generic_error_message))
        }
    }
}
