/*
 * Text-change callback that stores the typed string as the addressee company name, passing the
 * write to updateDataModel on the mounting composition.
 */
package com.soltador.bearingassist.ui.new_mounting.information.report_header

import com.soltador.bearingassist.model.tbd.MountingCompositionLocal

internal class CompanyNameChangeHandler(
    private val mountingComposition: MountingCompositionLocal,
) :
    (String) -> Unit {

    override fun invoke(name: String) {
        mountingComposition.updateDataModel {
            information.reportHeader.addressedTo.company.name = name
        }
    }
}
