/*
 * Callback that sets a dismounting model's showInstructionsEnabled flag to false, whatever its
 * previous value.
 */
package com.soltador.bearingassist.ui.new_mounting.dis_mounting.layouts

import com.soltador.bearingassist.model.tbd.DisMountingModel

object ClearInstructionsEnabled: (DisMountingModel) -> Unit {
    override fun invoke(dismounting: DisMountingModel) {
        dismounting.showInstructionsEnabled = false
    }
}
