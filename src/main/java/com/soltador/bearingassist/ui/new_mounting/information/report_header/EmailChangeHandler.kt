/*
 * Copies each edited email string into the report author's contact email through updateDataModel,
 * with no format check before it is stored.
 */
package com.soltador.bearingassist.ui.new_mounting.information.report_header

import com.soltador.bearingassist.model.tbd.MountingCompositionLocal

class EmailChangeHandler(
    private val mountingComposition: MountingCompositionLocal
) : (String) -> Unit {
    override fun invoke(it: String) {
        mountingComposition.updateDataModel {
            information.reportHeader.writtenBy.contact.email = it
        }
    }
}
