/*
 * Adapts the work order text field's String callback into a SetWorkOrderId update on the
 * composition's data model, replacing the stored ID with each new text.
 */
package com.soltador.bearingassist.ui.new_mounting.information.report_header

import com.soltador.bearingassist.model.tbd.MountingCompositionLocal

class WorkOrderChangeHandler(private val mountingComposition: MountingCompositionLocal) : (String) -> Unit {
  override fun invoke(it: String) {
    mountingComposition.updateDataModel(SetWorkOrderId(it))
  }
}

/** The work order field's change handler for this composition. */
fun MountingCompositionLocal.reportWorkOrderChangeHandler() = WorkOrderChangeHandler(this)
