/*
 * Keeps a millisecond value given at construction and, when applied to a MountingDataModel, writes
 * it through toLocalDate as the report header's mounting date.
 */
package com.soltador.bearingassist.ui.new_mounting.information.report_header

import com.soltador.bearingassist.model.tbd.MountingDataModel
import com.soltador.bearingassist.util.toLocalDate

internal class MountingDateUpdate(private val millis: Long) : (MountingDataModel) -> Unit {

    override fun invoke(updateDataModel: MountingDataModel) {
        updateDataModel.information.reportHeader.mountingDate = millis.toLocalDate()
    }

}
