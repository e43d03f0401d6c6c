/*
 * Adapts the title text field's String callback into a SetReportTitle update, so each change
 * replaces the header's stored report title with the field's current text.
 */
package com.soltador.bearingassist.ui.new_mounting.information.report_header

import com.soltador.bearingassist.model.tbd.MountingCompositionLocal

class ReportTitleChangeHandler(private val mountingComposition: MountingCompositionLocal) : (String) -> Unit {
  override fun invoke(it: String) {
    mountingComposition.updateDataModel(SetReportTitle(it))
  }
}

/** The title field's change handler for this composition. */
fun MountingCompositionLocal.reportTitleChangeHandler() = ReportTitleChangeHandler(this)
