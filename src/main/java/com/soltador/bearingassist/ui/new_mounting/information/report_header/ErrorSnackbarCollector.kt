/*
 * Turns a positive integer error signal into the generic error snackbar, then writes zero back
 * into the same state flow; zero and negative values are ignored.
 */
package com.soltador.bearingassist.ui.new_mounting.information.report_header

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.soltador.bearingassist.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class ErrorSnackbarCollector(
  private val snackbarHostState: SnackbarHostState,
  private val context: Context,
  private val flow: MutableStateFlow<Int>,
) : FlowCollector<Int> {
  override suspend fun emit(value: Int) {
    if (value > 0) {
      snackbarHostState.showSnackbar(context.getString(R.string.generic_error_message))
      // Runs only after showSnackbar returns on dismissal, and since a StateFlow drops equal
      // values, resetting to 0 lets a later repeat of 1 show again.
      flow.value = 0
    }
  }
}
