package com.soltador.bearingassist.ui.new_mounting

import com.soltador.bearingassist.model.tbd.MountingDataModel
import com.soltador.bearingassist.model.tbd.ReportState
import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] to be used in [NewMountingViewModel] to handle collected values of the data model
 * to check if new data is present and also to update the draft state
 *
 * @property viewModel [NewMountingViewModel] instance which holds information of what data
 * should be updated
 */
internal class ObserveDataModelCollector(
    private val viewModel: NewMountingViewModel
) : FlowCollector<MountingDataModel> {
    override suspend fun emit(model: MountingDataModel) {
        // Computed before the draft check so the draft update below sees the freshly evaluated
        // flag for this emission.
        viewModel.hasNewData.value = viewModel.isDataUpdated()
        //Editing draft updates the state everytime a new data is emitted
        if (viewModel.mountingComposition.hasEditPermission &&
            viewModel.mountingComposition.reportState.value == ReportState.EDIT
        ) {
            // Passing null when nothing has changed lets the draft be cleared or left empty
            // instead of storing an unchanged model.
            viewModel.updateDraft(
                if (viewModel.hasNewData.value)
                    viewModel.mountingComposition.dataModel.value
                else
                    null
            )
        }
    }
}
