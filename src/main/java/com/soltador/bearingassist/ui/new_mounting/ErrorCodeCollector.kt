/*
 * Collects integer error codes, shows a generic error snackbar for any positive code, and then
 * writes 0 back into the given state flow.
 */
package com.soltador.bearingassist.ui.new_mounting

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.soltador.bearingassist.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

private class ErrorCodeCollector(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
    private val stateFlow: MutableStateFlow<Int>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Zero and negative codes are ignored, so if stateFlow is the flow being collected, the
        // reset to 0 below does not show a second snackbar.
        if (value > 0) {
            snackbarHostState.showSnackbar(context.getString(R.string.generic_error_message))
            // Reset so the same error can be reported again
            stateFlow.value = 0
        }
    }
}
