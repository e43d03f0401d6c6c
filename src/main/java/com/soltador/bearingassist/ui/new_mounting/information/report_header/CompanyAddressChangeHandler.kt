/*
 * Text-change callback that writes the typed company address into the report header's addressed-to
 * section through the shared mounting composition.
 */
package com.soltador.bearingassist.ui.new_mounting.information.report_header

import com.soltador.bearingassist.model.tbd.MountingCompositionLocal

internal class CompanyAddressChangeHandler(private val mountingComposition: MountingCompositionLocal) :
    (String) -> Unit {

    override fun invoke(address: String) {
        // Each change replaces the whole stored address, so an empty string clears it.
        mountingComposition.updateDataModel {
            information.reportHeader.addressedTo.company.address = address
        }
    }
}
