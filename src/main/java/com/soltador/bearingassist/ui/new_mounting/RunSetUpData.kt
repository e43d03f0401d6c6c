package com.soltador.bearingassist.ui.new_mounting

import com.soltador.bearingassist.model.tbd.BearingPositionModel
import com.soltador.bearingassist.model.tbd.MountingDataModel
import com.soltador.bearingassist.model.tbd.enums.ChecklistDirectionType
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Sets up the mounting data and will take on one of these paths
 * - Creating a new report
 * - Loading an existing report
 *
 * If `mountingId` is null, a check is done to see if a draft item already exists and prompt the user.
 *
 * This takes a position to add to a newly created report.
 *
 * @receiver [NewMountingViewModel] to set the respective flows and other data
 * @param mountingId [String] id of the report to be loaded if one exists.
 * @param initialPosition [BearingPositionModel] position to add to a new report.
 */
internal suspend fun NewMountingViewModel.runSetUpData(
    mountingId: String?,
    initialPosition: BearingPositionModel?
) {
    val remoteDataModel = mountingId?.let { getMounting(it) }
    // A draft is loaded only when no mounting id is given, so at most one of the two models is
    // non-null.
    val localDataModel = if (mountingId == null) {
        dataStoreRepository.fetchDraft()
    } else {
        null
    }

    if (localDataModel == null && remoteDataModel == null) {
        assignDefaultValues()
    } else {
        // The flag stays set while observers and the checklist start, and it is cleared only after
        // the team evaluation.
        this.isInitialSetupOngoing = true
        // The !! cannot fail because the enclosing check guarantees that at least one of the two
        // models is non-null.
        mountingComposition.dataModel.value = remoteDataModel ?: localDataModel!!

        setViewPermission()

        if (localDataModel != null) //Triggered only if a draft already exists
            // An empty comparison model makes the loaded draft count as new data against it.
            currentDataModel = MutableStateFlow(MountingDataModel())
    }

    observeLogInState()
    observePositions()
    updateChecklistState(
        if (localDataModel == null && remoteDataModel == null) {
            ChecklistDirectionType.NONE
        } else {
            ChecklistDirectionType.ITEMS_RECEIVED
        }
    )
    // Receives false only when a draft was loaded.
    evaluateTeamsData(localDataModel == null)

    this.isInitialSetupOngoing = false
    setUserEmail()

    // Observation starts after setup, so the loading steps above do not emit draft updates.
    observeDataModel()

    // The initial position goes only into a brand-new report, never into a loaded report or draft.
    if (initialPosition != null && localDataModel == null && remoteDataModel == null) {
        addPosition(initialPosition)
    }

    // Emitted last so that the prompt sees the fully initialised state.
    if (localDataModel != null) triggerDraftPrompt.emit(Unit)
}
