/*
 * Update function that sets a MountingDataModel's asset to null; as an object, one stateless
 * instance is shared.
 */
package com.soltador.bearingassist.ui.new_mounting.information.report_header

import com.soltador.bearingassist.model.tbd.MountingDataModel

internal object ClearAssetUpdate : (MountingDataModel) -> Unit {
    override fun invoke(updateDataModel: MountingDataModel) {
        updateDataModel.asset = null
    }
}
