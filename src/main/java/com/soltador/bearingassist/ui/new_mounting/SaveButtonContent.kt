/*
 * Composable slot content that shows the save button only for an authenticated user while the
 * report is in EDIT state, and passes the chosen save type to the view model.
 */
package com.soltador.bearingassist.ui.new_mounting

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.soltador.bearingassist.model.tbd.ReportState
import com.soltador.bearingassist.ui.new_mounting.layouts.SaveButton

private class SaveButtonContent(
    private val authenticated: Boolean,
    private val enabledSaveConditional: Boolean,
    private val newMountingViewModel: NewMountingViewModel,
    private val reportState: State<ReportState>,
    private val isLoading: State<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // reportState and isLoading are read during composition, so a change in either recomposes
        // this content. authenticated and enabledSaveConditional are fixed values that change only
        // when a new instance is built.
        if (authenticated && reportState.value == ReportState.EDIT) {
            SaveButton(
                enabledSaveConditional,
                isLoading.value
            ) { type ->
                newMountingViewModel.saveMounting(type)
            }
        }
    }
}
