/*
 * Stores each new company text as the report author's company name through updateDataModel,
 * replacing the previous value without trimming or checking it.
 */
package com.soltador.bearingassist.ui.new_mounting.information.report_header

import com.soltador.bearingassist.model.tbd.MountingCompositionLocal

class CompanyChangeHandler(
    private val mountingComposition: MountingCompositionLocal
) : (String) -> Unit {
    override fun invoke(it: String) {
        mountingComposition.updateDataModel {
            information.reportHeader.writtenBy.company.name = it
        }
    }
}
