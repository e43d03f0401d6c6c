/*
 * Text-change callback that writes the typed string to the addressee contact name, passing the
 * assignment as a block to updateDataModel.
 */
package com.soltador.bearingassist.ui.new_mounting.information.report_header

import com.soltador.bearingassist.model.tbd.MountingCompositionLocal

internal class ContactNameChangeHandler(private val mountingComposition: MountingCompositionLocal) :
    (String) -> Unit {

    override fun invoke(name: String) {
        mountingComposition.updateDataModel {
            information.reportHeader.addressedTo.contact.name = name
        }
    }
}
