/*
 * Callback that forwards to the view model's showInstructions when invoked.
 */
package com.soltador.bearingassist.ui.new_mounting.dis_mounting

private class ShowInstructionsAction(private val viewModel: DisMountingViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.showInstructions()
    }
}
