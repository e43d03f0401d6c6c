package com.soltador.bearingassist.ui.new_mounting

import com.soltador.bearingassist.model.tbd.MountingDataModel

/**
 * Lambda that is called to trigger an update from [NewMountingViewModel.removeSelectedPosition]
 *
 * @property index Index of position to remove
 */
internal class RemoveSelectedPositionUpdate(
    private val index: Int
) : (MountingDataModel) -> Unit {
    override fun invoke(dataModel: MountingDataModel) {
        // Throws IndexOutOfBoundsException if the index is outside the current list.
        dataModel.positions.removeAt(index)
    }
}
