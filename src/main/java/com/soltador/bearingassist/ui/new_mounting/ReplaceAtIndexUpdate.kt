package com.soltador.bearingassist.ui.new_mounting

import com.soltador.bearingassist.model.tbd.BearingPositionModel
import com.soltador.bearingassist.model.tbd.MountingDataModel

/**
 * Lambda that is called to trigger an update in [NewMountingViewModel.replaceAtIndex]
 *
 * @property suppliedPositionIndex Index of position to update
 * @property value Updated [BearingPositionModel] to insert
 */
internal class ReplaceAtIndexUpdate(
    private val suppliedPositionIndex: Int,
    private val value: BearingPositionModel
) : (MountingDataModel) -> Unit {
    override fun invoke(dataModel: MountingDataModel) {
        // Replaces in place, so the list size stays the same and the checklist sees ITEM_CHANGED
        // if the bearing differs.
        dataModel.positions[suppliedPositionIndex] = value
    }
}
