/*
 * Holds the state and actions behind the screen for creating, viewing and editing one mounting
 * report, all kept in the data model of a shared MountingCompositionLocal. loadComposition must
 * run first, because almost every method reaches the report through getMountingComposition(). Team
 * and member choices are mirrored into the report's share options, and the checklist is rebuilt
 * from the positions' per-step metadata. Saves, PDF export and image uploads run in
 * viewModelScope, toggle the isLoading flows and report back through the trigger flows.
 * currentDataModel holds the last loaded or saved copy of the report, which isDataUpdated compares
 * against.
 */
package com.soltador.bearingassist.ui.new_mounting

import android.app.Application
import android.content.SharedPreferences
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.edit
import androidx.databinding.Observable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.soltador.bearingassist.backend.bearing.BearingRepository
import com.soltador.bearingassist.backend.mounting.MountingRepository
import com.soltador.bearingassist.backend.unit.UnitStorage
import com.soltador.bearingassist.backend.user.UserRepository
import com.soltador.bearingassist.backend.user.UserRepositoryImpl
import com.soltador.bearingassist.model.api.MountingResponse
import com.soltador.bearingassist.model.api.Team
import com.soltador.bearingassist.model.api.toShareOptionsListMembers
import com.soltador.bearingassist.model.dto.ImageActionType
import com.soltador.bearingassist.model.dto.ImageModel
import com.soltador.bearingassist.model.dto.ImageState
import com.soltador.bearingassist.model.dto.ImageType
import com.soltador.bearingassist.model.dto.UpdateImageModel
import com.soltador.bearingassist.model.tbd.AnyMetadata
import com.soltador.bearingassist.model.tbd.BearingModel
import com.soltador.bearingassist.model.tbd.BearingPositionModel
import com.soltador.bearingassist.model.tbd.CompletenessState
import com.soltador.bearingassist.model.tbd.ImageHandler
import com.soltador.bearingassist.model.tbd.MeasureModel
import com.soltador.bearingassist.model.tbd.MountingCompositionLocal
import com.soltador.bearingassist.model.tbd.MountingDataModel
import com.soltador.bearingassist.model.tbd.ReportState
import com.soltador.bearingassist.model.tbd.enums.ChecklistDirectionType
import com.soltador.bearingassist.model.view.MountingChecklistItem
import com.soltador.bearingassist.model.view.MountingStep
import com.soltador.bearingassist.model.view.ShareOptionsMember
import com.soltador.bearingassist.model.view.sortList
import com.soltador.bearingassist.repository.DataStoreRepository
import com.soltador.bearingassist.ui.new_mounting.information.share_options.ViewPermission
import com.soltador.bearingassist.ui.new_mounting.instructions.bearing_position.BearingPositionViewModel
import com.soltador.bearingassist.ui.new_mounting.layouts.SaveMountingType
import com.soltador.bearingassist.util.isPrefixedForRename
import com.soltador.bearingassist.util.isPrefixedForUpload
import com.soltador.bearingassist.util.prefixForRename
import com.soltador.bearingassist.util.prefixForUpload
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Also acts as the ImageHandler, so image upload, rename and removal requests come here and are
 * written into the report.
 */
@HiltViewModel
class NewMountingViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val bearingRepository: BearingRepository,
    private val sharedPreferences: SharedPreferences,
    internal val mountingRepository: MountingRepository,
    internal val dataStoreRepository: DataStoreRepository,
    private val unitStorage: UnitStorage,
    application: Application
) : ViewModel(), ImageHandler {
    /**
     * Jobs of image uploads or renames still running; isLoading stays true until this list is
     * empty again.
     */
    private val runningImageUploads: MutableStateFlow<List<Job>> = MutableStateFlow(ArrayList())
    /**
     * Starts false; nothing in this class changes it, and getHasNewData exposes it.
     */
    internal val hasNewData = MutableStateFlow(false)
    /**
     * While true, updateChecklistState ignores every change except ITEMS_RECEIVED.
     */
    var isInitialSetupOngoing = false
    internal var hasInitialPosition = false

    internal val isLoading = MutableStateFlow(false)
    internal val isLoadingPdf = MutableStateFlow(false)
    internal val isLoadingGet = MutableStateFlow(false)

    /**
     * Baseline copy of the report as last loaded or saved. It stays null until evaluateTeamsData
     * runs with hasHardData, and observeDataModel and onSaveSuccess need it to be set.
     */
    internal var currentDataModel: MutableStateFlow<MountingDataModel>? = null
    internal val triggerDraftPrompt = MutableSharedFlow<Unit>()

    internal val triggerSaveSuccess = MutableSharedFlow<Unit>()
    internal val triggerSaveFailure = MutableSharedFlow<Int?>()
    /**
     * A state flow with an initial value of 0, unlike the other triggers, which are shared flows.
     */
    internal val triggerPhotoUploadFailure = MutableStateFlow(0)
    internal val triggerGetMountingFailure = MutableSharedFlow<Unit>()
    internal val triggerExportPdf = MutableSharedFlow<Unit>()
    internal val triggerExportPdfSuccess = MutableSharedFlow<String>()
    internal val triggerExportPdfFailure = MutableSharedFlow<Unit>()

    internal lateinit var mountingComposition: MountingCompositionLocal

    /**
     * Members of the team selected for sharing, with their checked flags; setSelectedTeam and
     * checkedChanged rebuild it in place.
     */
    internal val innerMembers = mutableStateListOf<ShareOptionsMember>()
    internal val mountingChecklistItems = mutableStateListOf<MountingChecklistItem>()

    /**
     * Labels for ViewPermission, in enum order, so a value's ordinal indexes this list.
     */
    internal val viewPermissionKinds = ViewPermission.values().map {
        application.getString(it.resId)
    }
    /**
     * Ordinal of the chosen ViewPermission, set from the report by setViewPermission.
     */
    private val selectedViewPermission = mutableIntStateOf(0)
    /**
     * The same list object as innerMembers, exposed only as a read-only List.
     */
    private val members : List<ShareOptionsMember> = innerMembers
    private val boreDiameter = mutableStateOf<String?>(null)
    private val basicDesignation = mutableStateOf<String?>(null)
    /**
     * Starts from the user known when the ViewModel is built; it is null if there is no user.
     */
    private val userEmail = mutableStateOf(userRepository.getUser()?.email)

    fun getMountingComposition() = mountingComposition

    /**
     * Returns the stored default team, first saving the first team's id under DEFAULT_TEAM if none
     * is stored. With no teams it returns null even when a value is stored. Example: teams [A, B]
     * with nothing stored saves and returns A's id.
     */
    private fun getDefaultTeamId(): String? {
        val teams = getTeams()
        if (teams.isNotEmpty()) {
            // The edit lambda assigns value before putting it, so the id just saved is the one
            // returned.
            var value = sharedPreferences.getString("DEFAULT_TEAM", null)
            if (value == null) {
                sharedPreferences.edit {
                    value = teams.first().id
                    putString("DEFAULT_TEAM", value)
                }
            }
            return value
        } else {
            return null
        }
    }

    fun getTeams() = userRepository.getTeams()
    fun getSelectedViewPermission() = selectedViewPermission.intValue
    fun getBoreDiameter() = boreDiameter.value
    fun getBasicDesignation() = basicDesignation.value
    fun getUserEmail() = userEmail.value

    /**
     * Copies the current user id and auth state into the composition, stores it, and then starts
     * the data setup. An initial position only sets hasInitialPosition here and is passed on to
     * the setup.
     */
    fun loadComposition(
        composition: MountingCompositionLocal,
        mountingId: String?,
        initialPosition: BearingPositionModel?
    ) {
        userRepository.let {
            composition.userId.value = it.getUser()?.id
            composition.authenticated.value = it.isAuthenticated()
        }

        // Must come before setUpData, because the setup reads the composition through
        // getMountingComposition().
        setMountingComposition(composition)

        if (initialPosition != null) {
            hasInitialPosition = true
        }
        setUpData(mountingId, initialPosition)
    }

    /**
     * Keeps the composition's auth state, user id, email and team data in line with the user
     * repository, and refreshes the checklist whenever authenticated changes.
     */
    internal fun observeLogInState() {
        // The property callback exists only on UserRepositoryImpl. addCloseable removes it when
        // the ViewModel is cleared.
        if (userRepository is UserRepositoryImpl) {
            // Listener to track the updated user
            userRepository.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    getMountingComposition().authenticated.value = userRepository.isAuthenticated()

                    // Property id 2 refreshes email and user id; id 1 re-evaluates team data using
                    // the composition's hasVanillaData flag.
                    if (propertyId == 2) {
                        val user = userRepository.getUser()
                        setUserEmail(user?.email)
                        getMountingComposition().userId.value = user?.id
                    }

                    if (propertyId == 1) {
                        evaluateTeamsData(
                            hasHardData = getMountingComposition().hasVanillaData
                        )
                    }
                }

            }.also { callback -> addCloseable { userRepository.removeOnPropertyChangedCallback(callback) } })
        }

        // Checklist items depend on authenticated through defaultEnabledCheckListStatus, so each
        // new value recomputes them.
        getMountingComposition().authenticated.mapLatest {
            updateChecklistState()
        }.launchIn(viewModelScope)
    }

    /**
     * Only writes the email when logged in and the user has one; otherwise the old value stays.
     */
    internal fun setUserEmail() {
        if (userRepository.isLoggedIn()) {
            val user = userRepository.getUser()
            user?.email?.let { setUserEmail(it) }
        }
    }

    /**
     * Runs on every change of the user id or the data model for as long as viewModelScope lives;
     * stateIn keeps the combined flow collected.
     */
    internal fun observePositions() {
        viewModelScope.launch {
            // Starts false and is set to true after the first pass, so only the first combined
            // value can carry earlier checks over.
            var lastPositionUpdateTime = false
            getMountingComposition().userId
                .combine(getMountingComposition().dataModel) { _, _ ->
                    run {
                        var original = emptyList<ShareOptionsMember>()
                        innerMembers.forEachIndexed { index, shareOptionsMember ->
                            if (shareOptionsMember.checked) {
                                original = original.plus(shareOptionsMember)
                            }
                        }

                        // A share-options team id that matches no team of the user gives null
                        // here, so the member step is skipped.
                        getTeamById(getMountingComposition().dataModel.value.information.shareOptions.teamId)
                            ?.let { getMembersList(it.id, true) }?.mapIndexed { index, member ->
                            if (!lastPositionUpdateTime && original.any { original -> original.member.userId == member.member.userId }) {
                                member.checked = true
                            }
                        }
                        // Before the team's members are set up there is nothing to write back: a
                        // loaded report keeps the edit permissions it came with.
                        if (innerMembers.isNotEmpty()) updateDataModelPermissions()

                        // Set after the first pass, so later passes no longer carry checks over.
                        lastPositionUpdateTime = true
                    }
                }
                .stateIn(this)
        }
    }

    /**
     * Recomputes the checklist and passes the report on to ObserveDataModelCollector whenever the
     * composition's data model or the baseline emits. currentDataModel must already be set.
     */
    internal fun observeDataModel() {
        viewModelScope.launch {
            // Either flow triggers the work, but the body always reads the composition's current
            // value, not the value that was emitted.
            merge(
                getMountingComposition().dataModel,
                currentDataModel!!
            ).collect {
                val mountingDataModel = getMountingComposition().dataModel.value
                mountingDataModel.let {
                    updateChecklistState()
                }
                ObserveDataModelCollector(this@NewMountingViewModel).emit(mountingDataModel)
            }
        }
    }

    /**
     * An existing report id opens the report in VIEW state right away, before the asynchronous
     * setup finishes.
     */
    private fun setUpData(mountingId: String?, initialPosition: BearingPositionModel?) {
        if (mountingId != null) {
            getMountingComposition().reportState.value = ReportState.VIEW
        }

        viewModelScope.launch {
            runSetUpData(mountingId, initialPosition)
        }
    }

    /**
     * Example: shareOptions.shared true selects PUBLIC's ordinal; false selects SELECTED's.
     */
    internal fun setViewPermission() {
        setSelectedViewPermission(if (getMountingComposition().dataModel.value.information.shareOptions.shared) ViewPermission.PUBLIC.ordinal else ViewPermission.SELECTED.ordinal)
    }

    /**
     * Fills in the unit, the author's "given surname" name and the company label from the team
     * whose id equals the user's companyId. A missing user or team leaves an empty string.
     */
    internal fun assignDefaultValues() {
        getMountingComposition().updateDataModel {
            unit = unitStorage.getUnitType().value
            information.reportHeader.writtenBy.contact.name = userRepository.getUser()?.let {
                "${it.givenName} ${it.surname}"
            } ?: ""
            // Empty string when there is no user, the user has no companyId, or no team has that
            // id.
            information.reportHeader.writtenBy.company.name = userRepository.getUser()?.let { user ->
                user.companyId?.let {
                    userRepository.getTeams().find { it.id == user.companyId }?.label
                }
            } ?: ""
        }
    }

    /**
     * Selects the report's team (or the default team) for a known user, or clears the members when
     * there is no user id. It then syncs the baseline: hasHardData replaces or creates it from a
     * clone, otherwise only information is copied into an existing baseline.
     */
    internal fun evaluateTeamsData(hasHardData: Boolean = false) {
        var selectedTeamId: String? = null

        // Team selection runs only when the user has at least one team.
        getMountingComposition().userId.value?.let {
            selectedTeamId = getMountingComposition().dataModel.value.information.shareOptions.teamId

            if (getTeams().isNotEmpty()) {
                setSelectedTeam(selectedTeamId ?: getDefaultTeamId())
            }
        } ?: run {
            // With no user id, the member list is emptied so no members stay selectable.
            innerMembers.clear()
        }
        // Read before the branch, since the hasHardData path may create the baseline here.
        val alreadyInitialized = currentDataModel != null
        val temp = getMountingComposition().dataModel.value.clone()
        // Without hasHardData and with no baseline yet, nothing is stored, so currentDataModel
        // stays null.
        if (hasHardData) {
            if (alreadyInitialized) {
                currentDataModel!!.value = temp
            } else {
                currentDataModel = MutableStateFlow(temp)
            }
        } else if (alreadyInitialized) {
            // Copies only the information section; baseline positions and checklist stay as they
            // were.
            currentDataModel!!.value.information = temp.information
        }
    }

    /**
     * MOUNT and DISMOUNT are enabled as soon as the report has a position; every other step also
     * needs the user to be authenticated.
     */
    private fun defaultEnabledCheckListStatus(mountingStep: MountingStep): Boolean{
        return when(mountingStep) {
            MountingStep.MOUNT, MountingStep.DISMOUNT -> {
                getMountingComposition().dataModel.value.positions.isNotEmpty()
            }
            else -> {
                getMountingComposition().dataModel.value.positions.isNotEmpty()
                        && getMountingComposition().authenticated.value

            }
        }
    }

    /**
     * Writes the UI checklist back into the report; items whose toChecklistItemOrNull gives null
     * are left out.
     */
    fun updateDataModelChecklist(){
        getMountingComposition().updateDataModel {
            checklist = getMountingChecklistItems().mapNotNull {
                it.toChecklistItemOrNull()
            }.toMutableList()
        }
    }

    /**
     * Keeps the checklist items in sync with the report. During initial setup only ITEMS_RECEIVED
     * builds them from the saved checklist; otherwise the list is created on first use or
     * recomputed item by item. Only directions other than NONE and ITEMS_RECEIVED write the result
     * back to the report.
     */
    internal fun updateChecklistState(
        direction: ChecklistDirectionType = ChecklistDirectionType.NONE
    ) {
        // One item per MountingStep. A step counts as COMPLETED only if the saved checklist has a
        // checked entry of that type; otherwise it is NOT_STARTED.
        if (isInitialSetupOngoing && direction == ChecklistDirectionType.ITEMS_RECEIVED) {
            mountingChecklistItems.addAll(
                MountingStep.values()
                    .map { step ->
                        MountingChecklistItem(
                            step = step,
                            isEnabled = defaultEnabledCheckListStatus(step)
                        )
                    }.toList().apply {
                        forEach { item ->
                            val existingItem = getMountingComposition().dataModel.value.checklist
                                .find { it.type == item.step }

                            item.completenessState =
                                if (existingItem?.isChecked == true) {
                                    CompletenessState.COMPLETED
                                } else {
                                    CompletenessState.NOT_STARTED
                                }
                        }
                    })
        } else if (isInitialSetupOngoing) {
            // Any other direction during initial setup leaves the checklist untouched.
            return
        }

        // On first use outside setup, the items are built with default states and stored in the
        // report at once.
        if (mountingChecklistItems.isEmpty()) {
            mountingChecklistItems.addAll(
                MountingStep.values().map { step ->
                    MountingChecklistItem(
                        step = step,
                        isEnabled = defaultEnabledCheckListStatus(step)
                    )
                }.toList()
            )
            updateDataModelChecklist()
        } else {
            // The first argument is true only for ITEMS_ADDED, ITEM_CHANGED, ITEMS_REMOVED and
            // other non-NONE directions, which are the cases that write back.
            modifyCompletenessState(
                direction != ChecklistDirectionType.NONE
                        && direction != ChecklistDirectionType.ITEMS_RECEIVED,
                { step -> defaultEnabledCheckListStatus(step) },
                { item ->
                    run {
                        // One flag per position, in position order, for MOUNT, DISMOUNT and
                        // MEASURE when the step is auto-checklistable. Example: three positions
                        // with only the middle one incomplete give [true, false, true]. Other
                        // steps get an empty list.
                        val completenessStates = ArrayList<Boolean>()
                        if (item.step.isAutoChecklistable) {
                            when (item.step) {
                                // Casts each position's active metadata for this step to
                                // AnyMetadata to read its checklistCompleteness.
                                MountingStep.MOUNT, MountingStep.DISMOUNT, MountingStep.MEASURE -> getMountingComposition()
                                    .dataModel.value.positions.forEach {
                                        (it.activeMetadata(item.step) as AnyMetadata).let { metadata ->
                                            completenessStates.add(metadata.checklistCompleteness == CompletenessState.COMPLETED)
                                        }
                                    }
                                else -> {}
                            }
                        }
                        return@modifyCompletenessState completenessStates
                    }
                },
                { item ->
                    if (item.step.isAutoChecklistable) {
                        // Both checks scan all positions; with no positions both would be true, so
                        // the empty case is handled first below.
                        val allDone = filterAllPositionsForCompleteness(
                            item = item,
                            completenessState = CompletenessState.COMPLETED
                        )
                        val allNotStarted = filterAllPositionsForCompleteness(
                            item = item,
                            completenessState = CompletenessState.NOT_STARTED
                        )

                        // Example: two positions, one COMPLETED and one NOT_STARTED, make both
                        // checks false, so the result is IN_PROGRESS.
                        when {
                            getMountingComposition().dataModel.value.positions.isEmpty() -> {
                                CompletenessState.NOT_STARTED
                            }

                            allDone -> {
                                CompletenessState.COMPLETED
                            }

                            allNotStarted -> {
                                CompletenessState.NOT_STARTED
                            }

                            else -> {
                                CompletenessState.IN_PROGRESS
                            }
                        }
                    } else {
                        // Manually checked steps are reset to NOT_STARTED when positions are added
                        // or changed. On removal they are reset only if no positions remain;
                        // otherwise they keep their state.
                        when (direction) {
                            ChecklistDirectionType.ITEMS_ADDED -> {
                                CompletenessState.NOT_STARTED
                            }

                            ChecklistDirectionType.ITEM_CHANGED -> {
                                CompletenessState.NOT_STARTED
                            }

                            ChecklistDirectionType.ITEMS_REMOVED -> {
                                if (getMountingComposition().dataModel.value.positions.isEmpty()) {
                                    CompletenessState.NOT_STARTED
                                } else {
                                    item.completenessState
                                }
                            }

                            else -> item.completenessState
                        }
                    }
                }

            )
        }
    }

    /**
     * True when every position's metadata for the item's step has the given completeness. It
     * returns false at the first mismatch and true when there are no positions.
     */
    private fun filterAllPositionsForCompleteness(
        item: MountingChecklistItem,
        completenessState: CompletenessState
    ): Boolean {
        // map is used only to walk the positions; the non-local return leaves the function at the
        // first mismatch.
        getMountingComposition().dataModel.value.positions.map {
            (it.activeMetadata(item.step) as AnyMetadata).let { metadata ->
                if (metadata.checklistCompleteness != completenessState) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Replaces every checklist item with a copy whose enabled flag, completed steps and
     * completeness come from the three functions, then optionally saves the checklist into the
     * report.
     */
    private fun modifyCompletenessState(
        shouldUpdateData: Boolean,
        computeIsEnabled: (step: MountingStep) -> Boolean,
        computeCompletedSteps: (item: MountingChecklistItem) -> ArrayList<Boolean>,
        computeNewCompleteness: (item: MountingChecklistItem) -> CompletenessState
    ) {
        // Create a copy of the current list for safe iteration
        val currentList = ArrayList(mountingChecklistItems)

        // Clearing and re-adding new item copies, not changing items in place, means readers of
        // the state list see new objects.
        mountingChecklistItems.clear()

        // Create a new list to hold the modified items
        val modifiedList = ArrayList<MountingChecklistItem>()

        // Each function gets the old item, so computeNewCompleteness can fall back on its previous
        // completenessState.
        currentList.forEach { item ->
            item.copy(
                isEnabled = computeIsEnabled(item.step),
                completedSteps = computeCompletedSteps(item),
                completenessState = computeNewCompleteness(item)
            ).apply {
                modifiedList.add(this)
            }
        }

        // Order is kept, because the copies are added in the same order as the original list.
        mountingChecklistItems.addAll(modifiedList)
        if (shouldUpdateData) {
            updateDataModelChecklist()
        }
    }

    fun setDefaultTeam() {
        setSelectedTeam(getDefaultTeamId())
    }

    /**
     * A null id or one that matches none of the user's teams changes nothing. When
     * initialSelection is false, getMembersList checks the logged-in user.
     */
    fun setSelectedTeam(teamId: String?, initialSelection: Boolean = true) {
        if (teamId != null) {
            // Validate teamId
            userRepository.getTeams().find { team -> team.id == teamId } ?: return

            // Rebuilding the list means members of a previous team never remain.
            with(innerMembers) {
                clear()
                addAll(getMembersList(teamId, initialSelection))
            }

            val currentTeamId = getMountingComposition().dataModel.value.information.shareOptions.teamId

            // Same team as the report: checks are restored from the stored edit permissions, and
            // ids with no matching member are ignored. A different team: the report takes the new
            // team id and the ids of the members checked so far.
            if (currentTeamId == teamId) {
                getMountingComposition().dataModel.value.information.shareOptions.editPermissions.forEach { permission ->
                    innerMembers.indexOfFirst { it.member.userId == permission }.let {
                        if (it != -1) {
                            innerMembers[it].checked = true
                        }
                    }
                }
            } else {
                // Both fields are written in one update, so the team id and its permission list
                // change together.
                getMountingComposition().updateDataModel {
                    information.shareOptions.teamId = teamId
                    information.shareOptions.editPermissions = innerMembers.filter { it.checked }.map { checkedMember ->
                        checkedMember.member.userId
                    }.toMutableList()
                }
            }
        }
    }

    /**
     * An out-of-range index gives null, so no team is selected, but the analytics event is still
     * logged.
     */
    fun setSelectedTeamByIndex(index: Int) {
        setSelectedTeam(getTeams().let { if (it.size > index) it[index].id else null }, initialSelection = false)
        Firebase.analytics.logEvent("report_shared_with", null)
    }

    fun getTeamById(id: String?): Team? {
        return userRepository.getTeams().find { team -> team.id == id }
    }

    fun getTeamIndex(team: Team): Int {
        return getTeams().indexOf(team)
    }

    /**
     * Puts the bearing picked or scanned on the bearings page into the position being edited; an
     * unknown designation leaves the position as it was.
     */
    suspend fun onBearingScanned(designation: String, bearingPositionViewModel: BearingPositionViewModel) {
        getProductByDesignation(designation)?.let { bearingPositionViewModel.positionBearing.value = it }
    }

    /**
     * A failed lookup yields null instead of an exception.
     */
    suspend fun getProductByDesignation(designation: String): BearingModel? {
        return bearingRepository.fetchBearingByDesignation(designation)
            .fold(onSuccess = { it }, onFailure = { null })
    }

    /**
     * Builds the sorted member list for a team, marking the logged-in user and the report's
     * creator. An unknown team gives an empty list.
     */
    private fun getMembersList(id: String, initialSelection: Boolean): List<ShareOptionsMember> {
        val ownerId = userRepository.getUser()?.id
        val team = getTeamById(id)
        var newMembers = team?.members.toShareOptionsListMembers()
        //Set logged in user
        val loggedInUserMembership = newMembers?.find {
            it.member.userId == ownerId
        }
        loggedInUserMembership?.isLoggedInUser = true

        // The logged-in user is pre-checked when the report has no edit permissions yet or when
        // the caller asks for a non-initial selection.
        if (getMountingComposition().dataModel.value.information.shareOptions.editPermissions.isEmpty() || !initialSelection) {
            loggedInUserMembership?.checked = true
        }

        //Set creator of report
        val creatorId = getMountingComposition().dataModel.value.userId
        // The creator is the report's userId, which may differ from the logged-in user.
        val creatorMembership = newMembers?.find {
            it.member.userId == creatorId
        }
        creatorMembership?.isCreator = true
        return newMembers?.sortList() ?: emptyList()
    }

    /**
     * Stores the user ids of all checked members as the report's edit permissions, replacing the
     * previous list.
     */
    private fun updateDataModelPermissions() {
        getMountingComposition().updateDataModel {
            information.shareOptions.editPermissions = innerMembers.filter{ it.checked }.map { checkedMember ->
                checkedMember.member.userId
            }.toMutableList()
        }
    }

    /**
     * selected holds list indexes. Example: {0, 2} with three members checks the first and third
     * and unchecks the second; the permissions are then saved.
     */
    fun checkedChanged(selected: Set<Int>) {
        val cloneInnerMembers = innerMembers.toList()
        with(innerMembers) {
            clear()
            // Re-adding the same member objects after setting their flags makes the state list
            // register a change.
            addAll(cloneInnerMembers.mapIndexed { index, item ->
                item.checked = selected.contains(index)
                item
            })
        }
        updateDataModelPermissions()
    }

    fun getMembers(): List<ShareOptionsMember> {
        return members
    }

    /**
     * Looks up the position by indexOf and removes it through the index overload.
     */
    fun removeSelectedPosition(it: BearingPositionModel) {
        removeSelectedPosition(
            getMountingComposition().dataModel.value.positions.indexOf(it)
        )
    }

    /**
     * The index must be within the positions list.
     */
    fun removeSelectedPosition(index: Int) {
        getMountingComposition().updateDataModel {
            positions = positions.apply {
                removeAt(index)
            }
        }
    }

    /**
     * Default measurements need a network lookup first, so concurrent adds are appended in the
     * order their lookups finish.
     */
    fun addPosition(constructedBearingPosition: BearingPositionModel) {
        viewModelScope.launch {
            val finalPosition = constructedBearingPosition.withDefaultMeasurements()
            getMountingComposition().updateDataModel {
                positions = positions.apply {
                    add(finalPosition)
                }
            }
        }
    }

    /**
     * Uses default measurements unless the old position counts as equal when updating; then the
     * old metadata is kept and the fetched defaults are dropped.
     */
    fun replaceAtIndex(suppliedPositionIndex: Int, constructedBearingPosition: BearingPositionModel) {
        viewModelScope.launch {
            val finalPosition = constructedBearingPosition.withDefaultMeasurements()
            // The check uses constructedBearingPosition, which is the same object as
            // finalPosition, because withDefaultMeasurements returns its receiver.
            if (getMountingComposition().dataModel.value.positions[suppliedPositionIndex].isEqualWhenUpdating(
                    constructedBearingPosition
                )) {
                finalPosition.metadata = getMountingComposition().dataModel.value.positions[suppliedPositionIndex].metadata
            }

            getMountingComposition().updateDataModel {
                positions = positions.apply {
                    set(suppliedPositionIndex, finalPosition)
                }
            }
        }
    }

    /**
     * A failed lookup gives null, which leaves the default measurements empty.
     */
    private suspend fun fetchDescription(designation: String): List<String>? {
        return bearingRepository.fetchDescription(designation)
            .fold(onSuccess = { it }, onFailure = { null })
    }

    /**
     * Changes the receiver and returns it. MEASURE metadata is always replaced by a new
     * MeasureModel, which is filled from the fetched description only when there is a bearing and
     * the lookup succeeded.
     */
    private suspend fun BearingPositionModel.withDefaultMeasurements(): BearingPositionModel {
        val defaultDimensions = bearing?.let { fetchDescription(it.designation) }
        val defaultMeasures = MeasureModel()

        // A description alone is not enough; without a bearing the MeasureModel stays at its
        // defaults.
        if (defaultDimensions != null && bearing != null) {
            defaultMeasures.updateMeasureModel(defaultDimensions, bearing!!)
        }

        metadata = metadata.apply {
            put(MountingStep.MEASURE, defaultMeasures)
        }
        return this
    }

    /**
     * Shortcuts for the three save types; see saveMounting for how each is sent.
     */
    fun save() = saveMounting(SaveMountingType.REGULAR)
    fun overwrite() = saveMounting(SaveMountingType.OVERRIDE)
    fun saveAsCopy() = saveMounting(SaveMountingType.COPY)

    /**
     * Logs whether the report is new, then saves it in viewModelScope. Reports without an id and
     * every COPY are created; the others are updated, with OVERRIDE passed as a flag. Results
     * arrive through triggerSaveSuccess or triggerSaveFailure.
     */
    fun saveMounting(type: SaveMountingType) {
        Firebase.analytics.logEvent("report_save") {
            param("new", (getMountingComposition().dataModel.value.id == null).toString())
        }
        viewModelScope.launch {
            isLoading.value = true
            // Cloned before the request, so edits made while it runs do not end up in the new
            // baseline.
            val dataSnapshot = getMountingComposition().dataModel.value.clone()

            // COPY always creates a new report, even when the current one already has an id.
            if (getMountingComposition().dataModel.value.id == null || type == SaveMountingType.COPY) {
                mountingRepository.createMounting(getMountingComposition().dataModel.value)
                    .onSuccess {
                        onSaveSuccess(coroutineScope = this, response = it, dataSnapshot = dataSnapshot)
                    }
                    .onFailure { onSaveFailure(coroutineScope = this, code = null) }
            } else {
                // Only this path reports a failure code, taken from an HttpException; other
                // errors, and every create failure, report null.
                mountingRepository.updateMounting(
                    getMountingComposition().dataModel.value,
                    type == SaveMountingType.OVERRIDE
                )
                    .onSuccess {
                        onSaveSuccess(coroutineScope = this, response = it, dataSnapshot = dataSnapshot)
                    }
                    .onFailure { onSaveFailure(coroutineScope = this, code = (it as? HttpException)?.code()) }
            }
        }
    }

    /**
     * Clears the loading flag, writes the server's report information into the live model and the
     * snapshot, and makes the snapshot the new baseline before signalling success. Needs
     * currentDataModel to be set.
     */
    private fun onSaveSuccess(
        coroutineScope: CoroutineScope,
        response: MountingResponse,
        dataSnapshot: MountingDataModel
    ) {
        coroutineScope.launch {
            isLoading.value = false
            getMountingComposition().updateDataModel {
                updateReportInformation(response)
            }
            // The baseline is the state at save time, so isDataUpdated reports true again if the
            // user edited during the save.
            currentDataModel!!.value = dataSnapshot.apply {
                updateReportInformation(response)
            }

            triggerSaveSuccess.emit(Unit)
        }
    }

    /**
     * Clears the loading flag and emits the HTTP status code, or null when there is none.
     */
    private fun onSaveFailure(coroutineScope: CoroutineScope, code: Int? = null) {
        coroutineScope.launch {
            isLoading.value = false
            triggerSaveFailure.emit(code)
        }
    }

    /**
     * Requires a saved report, because the id is read with !!. lang and the current unit type go
     * to the PDF request.
     */
    fun exportPdf(lang: String? = null) {
        isLoadingPdf.value = true
        viewModelScope.launch {
            mountingRepository.getPdf(getMountingComposition().dataModel.value.id!!, unitStorage.getUnitType().value, lang)
                .onSuccess {
                    isLoadingPdf.value = false
                    // A response with no url clears the loading flag but emits neither success nor
                    // failure.
                    it.url?.let { url -> triggerExportPdfSuccess.emit(url) }
                }
                .onFailure {
                    isLoadingPdf.value = false
                    triggerExportPdfFailure.emit(Unit)
                }
        }
    }

    /**
     * Upload and rename share one flow and the same success and failure handlers; only the action
     * type differs.
     */
    override fun uploadImage(updateImageModel: UpdateImageModel) {
        updateImage(updateImageModel, ImageActionType.UPLOAD, { image, newId, type ->
            onImageUploadSuccess(image, newId, type)
        }, { image, type ->
            onImageUploadFailure(image, type)
        })
    }

    override fun renameImage(updateImageModel: UpdateImageModel) {
        updateImage(updateImageModel, ImageActionType.RENAME, { image, newId, type ->
            onImageUploadSuccess(image, newId, type)
        }, { image, type ->
            onImageUploadFailure(image, type)
        })
    }

    /**
     * Removal only updates the report and starts no job.
     */
    override fun removeImage(updateImageModel: UpdateImageModel) {
        getMountingComposition().updateDataModel(RemoveImageUpdate(updateImageModel))
    }

    /**
     * Marks the photo in the report, then runs the upload or rename in a tracked job. Images
     * without data are ignored and the loading flag is left as it is.
     */
    private fun updateImage(
        updateImageModel: UpdateImageModel,
        imageAction: ImageActionType,
        updateSuccessCallback: (ImageModel, String, ImageType) -> Unit,
        updateFailureCallback: (ImageModel, ImageType) -> Unit
    ) {
        if (updateImageModel.image.data == null) {
            return
        }

        isLoading.value = true

        // The report is updated before the job starts, so the photo's new state is visible while
        // the request runs.
        updateDataPhoto(updateImageModel, imageAction)

        val job = viewModelScope.launch {
            UploadOrRenameImage(
                imageAction, this@NewMountingViewModel, updateImageModel, updateSuccessCallback, updateFailureCallback
            ).update()
        }

        // Adding the job to the list before its completion handler is registered means a job that
        // finishes quickly is still removed.
        runningImageUploads.value += job // Add job to the flow

        // Remove job from the list upon completion
        job.invokeOnCompletion {
            // The completion handler runs whether the job finishes, fails or is cancelled.
            // isLoading is cleared only after the last running image job.
            runningImageUploads.value -= job // Remove immediately after completion

            // Stop loading indicator when no more image operations are running
            if (runningImageUploads.value.isEmpty()) {
                isLoading.value = false
            }
        }
    }

    /**
     * Retries only information photos in FAILED state, as UPLOADING clones at their current index.
     * The id prefix picks upload or rename.
     */
    fun retryFailedImages() {
        getMountingComposition().dataModel.value.information.photos.forEachIndexed { index, photo ->
            if (photo.state == ImageState.FAILED) {
                val newModel = photo.clone().apply { state = ImageState.UPLOADING }
                val updateModel = UpdateImageModel(
                    image = newModel,
                    index = index,
                    imageType = ImageType.INFORMATION
                )

                // A failed photo whose id has neither prefix is not retried.
                when {
                    photo.id.isPrefixedForUpload -> {
                        uploadImage(updateModel)
                    }
                    photo.id.isPrefixedForRename -> {
                        renameImage(updateModel)
                    }
                }
            }
        }
    }

    /**
     * Runs the draft update in viewModelScope; a null draft is passed on unchanged.
     */
    fun updateDraft(draft: MountingDataModel?) {
        viewModelScope.launch {
            dataStoreRepository.updateDraft(draft)
        }
    }

    /**
     * True only when a baseline exists and the live report is not equal to it; with no baseline it
     * returns false.
     */
    internal fun isDataUpdated(): Boolean {
        return currentDataModel?.let {
            getMountingComposition().dataModel.value.isEqual(it.value)
        } == false
    }

    /**
     * Stores the image change for the given action in the report through a StoreImageUpdate.
     */
    private fun updateDataPhoto(updateImageModel: UpdateImageModel, imageActionType: ImageActionType) {
        getMountingComposition().updateDataModel(StoreImageUpdate(updateImageModel, imageActionType))
    }

    private fun onImageUploadSuccess(image: ImageModel, newId: String, type: ImageType) {
        getMountingComposition().updateDataModel(ImageUploadSuccessUpdate(image, type, newId))
    }

    private fun onImageUploadFailure(image: ImageModel, type: ImageType) {
        getMountingComposition().updateDataModel(ImageUploadFailureUpdate(image, type))
    }

    /**
     * Wraps the fetch in isLoadingGet. On failure it prints the error, emits
     * triggerGetMountingFailure and returns null.
     */
    internal suspend fun getMounting(id: String): MountingDataModel? {
        isLoadingGet.value = true
        val mounting = mountingRepository.getMounting(id, unitStorage.getUnitType().value)
        isLoadingGet.value = false
        return mounting.onFailure {
            it.printStackTrace()
            // Emitting suspends until subscribers take the event, so the caller gets null only
            // after that.
            triggerGetMountingFailure.emit(Unit)
        }.getOrNull()
    }

    // Getters and Setters related to UI start here
    fun setSelectedViewPermission(selection: Int) {
        selectedViewPermission.intValue = selection
    }

    fun setBoreDiameter(value: String?) {
        boreDiameter.value = value
    }

    fun setBasicDesignation(value: String?) {
        basicDesignation.value = value
    }

    fun setUserEmail(s: String?) {
        userEmail.value = s
    }

    /**
     * Expose the flows, state and flags above to the UI; isCompositionInitialized tells whether
     * loadComposition or setMountingComposition has run.
     */
    fun getTriggerSaveSuccess() = triggerSaveSuccess
    fun getViewPermissionKinds() = viewPermissionKinds
    fun getHasInitialPosition() = hasInitialPosition
    fun getTriggerSaveFailure() = triggerSaveFailure
    fun getTriggerPhotoUploadFailure() = triggerPhotoUploadFailure
    fun getMountingChecklistItems() = mountingChecklistItems
    fun getHasNewData() = hasNewData
    fun getTriggerExportPdfFailure() = triggerExportPdfFailure
    fun getTriggerExportPdfSuccess() = triggerExportPdfSuccess
    fun getTriggerExportPdf() = triggerExportPdf
    fun isLoadingPdf() = isLoadingPdf
    fun isLoading() = isLoading
    fun isCompositionInitialized() = ::mountingComposition.isInitialized
    fun getTriggerDraftPrompt() = triggerDraftPrompt
    fun getTriggerGetMountingFailure() = triggerGetMountingFailure
    fun isLoadingGet() = isLoadingGet
    fun setMountingComposition(mountingComposition: MountingCompositionLocal) {
        this.mountingComposition = mountingComposition
    }
}
