/*
 * Text-change callback that copies the typed string, without checking it, into the addressee
 * contact email through the mounting composition's updateDataModel.
 */
package com.soltador.bearingassist.ui.new_mounting.information.report_header

import com.soltador.bearingassist.model.tbd.MountingCompositionLocal

internal class ContactEmailChangeHandler(private val mountingComposition: MountingCompositionLocal) :
    (String) -> Unit {

    override fun invoke(email: String) {
        mountingComposition.updateDataModel {
            information.reportHeader.addressedTo.contact.email = email
        }
    }
}
