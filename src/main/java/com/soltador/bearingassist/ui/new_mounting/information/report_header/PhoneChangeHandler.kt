/*
 * Text-change callback for the phone field: each new string is wrapped in a PhoneUpdate and passed
 * to the composition's updateDataModel.
 */
package com.soltador.bearingassist.ui.new_mounting.information.report_header

import com.soltador.bearingassist.model.tbd.MountingCompositionLocal

internal class PhoneChangeHandler(
    private val mountingComposition: MountingCompositionLocal
) : (String) -> Unit {
    override fun invoke(it: String) {
        mountingComposition.updateDataModel(PhoneUpdate(it))
    }
}
