/*
 * Update lambda that clears isInstructionsShown on whatever DisMountingModel it is handed, hiding
 * the instructions.
 */
package com.soltador.bearingassist.ui.new_mounting.dis_mounting

import com.soltador.bearingassist.model.tbd.DisMountingModel

private object ClearInstructionsShown : (DisMountingModel) -> Unit {
    override fun invoke(updateDismounting: DisMountingModel) {
        updateDismounting.isInstructionsShown = false
    }
}
