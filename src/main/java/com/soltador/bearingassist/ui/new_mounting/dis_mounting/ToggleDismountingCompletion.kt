/*
 * Callback that flips a dismounting model between completed and in progress through the view
 * model.
 */
package com.soltador.bearingassist.ui.new_mounting.dis_mounting

import com.soltador.bearingassist.model.tbd.DisMountingModel

internal class ToggleDismountingCompletion(
    private val activeMetadata: DisMountingModel,
    private val viewModel: DisMountingViewModel
) : () -> Unit {
    override fun invoke() {
        // The decision uses the captured model's current flag, so exactly one of the two updates
        // runs.
        if (activeMetadata.isCompleted) viewModel.updateDismounting(MarkInProgress)
        else if (!activeMetadata.isCompleted) viewModel.updateDismounting(MarkCompleted)
    }
}
