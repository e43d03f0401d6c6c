/*
 * Callback that writes a chosen position index into the view model's selectedPositionIndex state,
 * with no range check.
 */
package com.soltador.bearingassist.ui.new_mounting.dis_mounting

internal class SelectPositionAction(private val viewModel: DisMountingViewModel) :
    (Int) -> Unit {
    override fun invoke(position: Int) {
        viewModel.selectedPositionIndex.intValue = position
    }
}
