/*
 * Predicate reporting whether the position at an index has a COMPLETED checklist for the step
 * derived from the view model's dismounting type.
 */
package com.soltador.bearingassist.ui.new_mounting.dis_mounting

import androidx.compose.runtime.State
import com.soltador.bearingassist.model.tbd.CompletenessState
import com.soltador.bearingassist.model.tbd.MountingDataModel

internal class CompletedPositionCheck(
    private val viewModel: DisMountingViewModel,
    private val dataModel: State<MountingDataModel>
) : (Int) -> Boolean {
    override fun invoke(index: Int): Boolean {
        // Null active metadata yields false, not an error.
        return dataModel.value.positions[index].activeMetadata(viewModel.disMountingType.toMountingStep()
        )?.let { it.checklistCompleteness == CompletenessState.COMPLETED } ?: false
    }
}
