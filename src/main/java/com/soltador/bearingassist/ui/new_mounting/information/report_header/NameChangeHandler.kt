/*
 * Passes each edited name to updateDataModel, whose block sets the report author's contact name.
 * Empty text is stored as it is.
 */
package com.soltador.bearingassist.ui.new_mounting.information.report_header

import com.soltador.bearingassist.model.tbd.MountingCompositionLocal

class NameChangeHandler(
    private val mountingComposition: MountingCompositionLocal
) : (String) -> Unit {
    override fun invoke(it: String) {
        mountingComposition.updateDataModel {
            information.reportHeader.writtenBy.contact.name = it
        }
    }
}
