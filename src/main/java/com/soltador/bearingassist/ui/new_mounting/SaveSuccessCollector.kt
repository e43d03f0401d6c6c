/*
 * Shows the save-success snackbar message each time the collected Unit flow emits, and the
 * suspending showSnackbar holds back later emissions until it is dismissed.
 */
package com.soltador.bearingassist.ui.new_mounting

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.soltador.bearingassist.R
import kotlinx.coroutines.flow.FlowCollector

private class SaveSuccessCollector(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        snackbarHostState.showSnackbar(context.getString(R.string.report_save_success))
    }
}
