/*
 * Composable slot that shows the dismounting instruction content only once the view state is no
 * longer loading.
 */
package com.soltador.bearingassist.ui.new_mounting.dis_mounting

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.soltador.bearingassist.ui.new_mounting.dis_mounting.layouts.disMountingInstructionsContent.DisMountingInstructionContent

internal class InstructionsContentSlot(
    private val viewModel: DisMountingViewModel,
    private val viewState: State<DisMountingViewState>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // While loading, nothing is composed here.
        if (!viewState.value.isLoading) {
            DisMountingInstructionContent(viewModel)
        }
    }
}
