/*
 * Shows the generic error message in a snackbar for each Unit emitted by an error-signal flow.
 */
package com.soltador.bearingassist.ui.reports

import android.content.Context

import androidx.compose.material3.SnackbarHostState

import com.soltador.bearingassist.R

import kotlinx.coroutines.flow.FlowCollector

private class ErrorSnackbarCollector(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // showSnackbar suspends until the snackbar is dismissed, so later emissions wait.
        snackbarHostState.showSnackbar(context.getString(R.string.generic_error_message))
    }
}
