/*
 * Mutation for updateDataModel that stores the captured string as the header's work order ID,
 * overwriting any earlier value unchanged.
 */
package com.soltador.bearingassist.ui.new_mounting.information.report_header

import com.soltador.bearingassist.model.tbd.MountingDataModel

class SetWorkOrderId(private val workOrderId: String) : (MountingDataModel) -> Unit {
  override fun invoke(updateDataModel: MountingDataModel) {
    updateDataModel.information.reportHeader.workOrderId = workOrderId
  }
}
