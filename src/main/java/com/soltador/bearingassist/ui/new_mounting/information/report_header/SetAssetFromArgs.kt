/*
 * Data-model mutation that copies the asset carried by AssetSelectionArgs into the mounting model,
 * replacing whatever asset was set before.
 */
package com.soltador.bearingassist.ui.new_mounting.information.report_header

import com.soltador.bearingassist.model.tbd.MountingDataModel
import com.soltador.bearingassist.ui.assets.AssetSelectionArgs

class SetAssetFromArgs(private val args: AssetSelectionArgs) : (MountingDataModel) -> Unit {
  override fun invoke(updateDataModel: MountingDataModel) {
    updateDataModel.asset = args.asset
  }
}
