/*
 * Mutation passed to updateDataModel that overwrites the report header's location with the
 * captured string, empty strings included.
 */
package com.soltador.bearingassist.ui.new_mounting.information.report_header

import com.soltador.bearingassist.model.tbd.MountingDataModel

class SetLocation(private val location: String) : (MountingDataModel) -> Unit {
  override fun invoke(updateDataModel: MountingDataModel) {
    updateDataModel.information.reportHeader.location = location
  }
}
