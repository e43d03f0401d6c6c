package com.soltador.bearingassist.ui.new_mounting

import com.soltador.bearingassist.model.api.MountingResponse
import com.soltador.bearingassist.model.tbd.MountingDataModel

/**
 * Lambda that is called on [NewMountingViewModel.onSaveSuccess].
 *
 * @property response [MountingResponse] to update the report information
 */
internal class SaveSuccessUpdate(
    private val response: MountingResponse
) : (MountingDataModel) -> Unit {
    override fun invoke(dataModel: MountingDataModel) {
        // Report information is taken from the server response after a save.
        dataModel.updateReportInformation(response)
    }
}
