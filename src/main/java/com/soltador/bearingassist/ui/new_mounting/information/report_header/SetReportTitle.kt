/*
 * Mutation for updateDataModel that replaces the report header's title with the captured string as
 * given, without trimming or checks.
 */
package com.soltador.bearingassist.ui.new_mounting.information.report_header

import com.soltador.bearingassist.model.tbd.MountingDataModel

class SetReportTitle(private val title: String) : (MountingDataModel) -> Unit {
  override fun invoke(updateDataModel: MountingDataModel) {
    updateDataModel.information.reportHeader.reportTitle = title
  }
}
