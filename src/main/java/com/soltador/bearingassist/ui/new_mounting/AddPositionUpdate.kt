package com.soltador.bearingassist.ui.new_mounting

import com.soltador.bearingassist.model.tbd.BearingPositionModel
import com.soltador.bearingassist.model.tbd.MountingDataModel

/**
 * Lambda that is called to trigger an update from [NewMountingViewModel.addPosition]
 *
 * @property modifiedPosition [BearingPositionModel] to be added
 */
internal class AddPositionUpdate(
    private val modifiedPosition: BearingPositionModel
) : (MountingDataModel) -> Unit {
    override fun invoke(dataModel: MountingDataModel) {
        // Appends at the end, so the new position takes the last index; nothing stops the same
        // position object from being added twice.
        dataModel.positions.add(modifiedPosition)
    }
}
