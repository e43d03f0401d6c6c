/*
 * Callback that stores a new bore diameter in the model's driveUp map under BORE_DIAMETER, as the
 * value's string form.
 */
package com.soltador.bearingassist.ui.new_mounting.dis_mounting.layouts

import com.soltador.bearingassist.model.api.InstructionsResponse
import com.soltador.bearingassist.model.tbd.DisMountingModel
import com.soltador.bearingassist.model.view.InstructionType

class UpdateBoreDiameter(
    private val newBore: Any
) : (DisMountingModel) -> Unit {
    override fun invoke(dismounting: DisMountingModel) {
        // Instructions are replaced by an empty response, so no earlier instructions stay next to
        // the changed diameter.
        dismounting.instructions = InstructionsResponse.Helper.createEmpty()
        dismounting.driveUp[InstructionType.BORE_DIAMETER] =
            "$newBore"
    }
}
