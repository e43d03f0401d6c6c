/*
 * Drives the mount or dismount instruction screen for one bearing position: it loads filter
 * options, keeps the user's filter and drive-up choices, checks the entered bore diameter and
 * fetches instructions. All per-position data lives in the shared mounting composition and changes
 * only through updateDismounting, addressed by the selected position index and the step derived
 * from the type. The view state also works as a command: setting FILTERS_LOADING or
 * INSTRUCTIONS_LOADING makes the observer call loadFilters or showInstructions, and their
 * callbacks then set a loaded or failed state. loadComposition must run before anything reads the
 * composition.
 */
package com.soltador.bearingassist.ui.new_mounting.dis_mounting

import android.app.Activity
import android.app.Application
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.soltador.bearingassist.R
import com.soltador.bearingassist.backend.ResponseResult
import com.soltador.bearingassist.backend.bearing.BearingRepository
import com.soltador.bearingassist.backend.instructions.InstructionsRepository
import com.soltador.bearingassist.backend.mounting_instruction_filters.FiltersRepository
import com.soltador.bearingassist.backend.unit.UnitStorage
import com.soltador.bearingassist.model.api.DismountInstructionsRequestData
import com.soltador.bearingassist.model.api.DriveUp
import com.soltador.bearingassist.model.api.DriveUpRequestData
import com.soltador.bearingassist.model.api.FilterCategory
import com.soltador.bearingassist.model.api.InstructionsResponse
import com.soltador.bearingassist.model.api.MountInstructionsRequestData
import com.soltador.bearingassist.model.api.mapToFilterSelection
import com.soltador.bearingassist.model.tbd.BearingPositionModel
import com.soltador.bearingassist.model.tbd.DisMountingModel
import com.soltador.bearingassist.model.tbd.MountingCompositionLocal
import com.soltador.bearingassist.model.tbd.getValueFor
import com.soltador.bearingassist.model.view.InstructionType
import com.soltador.bearingassist.model.view.MountingStep
import com.soltador.bearingassist.ui.main.MainActivity
import com.soltador.bearingassist.ui.new_mounting.dis_mounting.layouts.SelectFilterOption
import com.soltador.bearingassist.util.convertToDouble
import com.soltador.bearingassist.util.formatMeasurement
import com.soltador.bearingassist.util.toDecimalString
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.EntryPointAccessors
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class DisMountingViewModel @AssistedInject constructor(
    private val application: Application,
    private val filtersRepository: FiltersRepository,
    val bearingRepository: BearingRepository,
    private val instructionsRepository: InstructionsRepository,
    val unitStorage: UnitStorage,
    @Assisted val language: String,
    @Assisted val disMountingType: DisMountingType,
) : ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(language: String, disMountingType: DisMountingType): DisMountingViewModel
    }

    companion object {
        /**
         * Builds a ViewModelProvider factory that ignores the requested class and always creates
         * this view model through the assisted factory, using the given language and type.
         */
        fun provideFactory(
            assistedFactory: Factory,
            language: String,
            disMountingType: DisMountingType,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>) =
                assistedFactory.create(language, disMountingType) as T
        }
    }

    /**
     * Set only by loadComposition; reading any property that goes through it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mountingComposition: MountingCompositionLocal

    /**
     * Starts at LOADING, which the observer ignores; evaluateViewState then moves it to a loading
     * state that the observer turns into work.
     */
    val viewState: MutableStateFlow<DisMountingViewState> =
        MutableStateFlow(DisMountingViewState.LOADING)

    /**
     * Held as Compose state so that both the UI and the snapshotFlow in loadComposition see
     * changes. It indexes the composition's positions list, so an index outside that list makes
     * currentBearingPosition throw.
     */
    var selectedPositionIndex: MutableIntState = mutableIntStateOf(0)

    val mountingStep: MountingStep
        get() = disMountingType.toMountingStep()

    private val bearingPositions: List<BearingPositionModel>
        get() = mountingComposition.dataModel.value.positions

    private val currentBearingPosition: BearingPositionModel
        get() = bearingPositions[selectedPositionIndex.intValue]

    /**
     * Re-read from the composition's current data model on every access, for the selected position
     * and this view model's step.
     */
    val activeMetadata: DisMountingModel
        get() = mountingComposition.dataModel.value.getCurrentDismountingModelByIndex(
            selectedPositionIndex.intValue,
            mountingStep
        )

    fun selectFilterOption(model: DisMountingModel, filterCategory: FilterCategory, index: Int) =
        updateDismounting(SelectFilterOption(filterCategory, index))

    /**
     * Every change to the per-position model goes through here, so the block always targets the
     * currently selected position and this view model's step.
     */
    fun updateDismounting(block: (DisMountingModel) -> Unit) {
        mountingComposition.updateDismountingAtIndex(selectedPositionIndex.intValue, mountingStep, block)
    }

    // The entered bore diameter may be at most 90% of the bearing's initial bore diameter
    fun getBoreDiameterThreshold(initialBoreDiameter: String?): BigDecimal {
        // Example: an initial bore of "50" gives 45.0. A null diameter is read as "0" and gives
        // 0.0, as does any value that convertToDouble returns null for.
        val threshold = (initialBoreDiameter ?: "0").convertToDouble()?.times(0.9) ?: 0.0
        // The double is scaled through its string form, so with maxDigitsAfterDecimal of 2 the
        // value 45.0 becomes 45.00, with halves rounded up.
        return BigDecimal(threshold.toString()).setScale(
            unitStorage.maxDigitsAfterDecimal,
            RoundingMode.HALF_UP
        )
    }

    /**
     * Checks the drive-up bore diameter against the threshold and stores the error text and the
     * instructions-enabled flag on the current model.
     */
    fun checkBoreDiameter() {
        // A comma decimal separator is turned into a dot, so "45,5" is read as 45.5; a missing
        // entry counts as "0".
        val installedBoreDiameter = (activeMetadata.driveUp[InstructionType.BORE_DIAMETER] ?: "0")
            .replace(",", ".")
        // An empty entry, or one that does not convert, is treated as 0.0.
        val userInputBoreDiameter =
            if (installedBoreDiameter.isNotEmpty()) {
                installedBoreDiameter.convertToDouble() ?: 0.0
            } else {
                0.0
            }
        // Throws if the selected position has no bearing.
        val initialBoreDiameter = currentBearingPosition.bearing!!.boreDiameter

        val boreDiameterThreshold =
            getBoreDiameterThreshold(initialBoreDiameter = initialBoreDiameter).toDouble()
        // The range is inclusive: with a threshold of 45.00, an entry of 45.0 is valid, while
        // 45.01 and any negative value are not.
        val isInputBoreDiameterValid =
            userInputBoreDiameter in (0.0..boreDiameterThreshold)

        // An invalid entry sets an error message built from the formatted threshold and the unit
        // abbreviation and disables showing instructions; a valid entry clears the error.
        updateDismounting {
            it.boreDiameterError = if (!isInputBoreDiameterValid) {
                application.getString(
                    R.string.bore_diameter_edit_text_error,
                    boreDiameterThreshold.toDecimalString(
                        unitStorage = unitStorage,
                        showDecimals = true
                    ),
                    unitStorage.lengthAbbreviation
                )
            } else {
                null
            }
            it.showInstructionsEnabled = isInputBoreDiameterValid
        }
    }

    /**
     * Picks the first work to do: instructions only when they were on screen and filters are
     * already present, otherwise filters.
     */
    fun evaluateViewState() {
        viewState.value = if (activeMetadata.isInstructionsShown && activeMetadata.filters != null) {
            DisMountingViewState.INSTRUCTIONS_LOADING
        } else {
            DisMountingViewState.FILTERS_LOADING
        }
    }

    /**
     * Each call launches new collectors that stay active until the view model is cleared, so
     * calling it again adds a second set.
     */
    fun loadComposition(composition: MountingCompositionLocal) {
        mountingComposition = composition

        // Re-checks the bore diameter whenever the selected position index changes.
        snapshotFlow { selectedPositionIndex.intValue }
            .onEach { checkBoreDiameter() }
            .launchIn(viewModelScope)

        // viewState is a StateFlow, so the observer started next still receives this loading state
        // when it begins collecting.
        evaluateViewState()
        observeViewState()

        // Re-checks after each new data model value, so any change to the stored model, including
        // the bore diameter entry, is validated again.
        viewModelScope.launch {
            mountingComposition.dataModel.collectLatest {
                checkBoreDiameter()
            }
        }
    }

    /**
     * Shows filters already in the model when there are any. Otherwise it requests filters for the
     * bearing designation, language and type and merges the result into the model.
     */
    fun loadFilters() {
        // Stored filters need no request; showing them also clears the instructions-shown flag so
        // the model records the filter view.
        if (activeMetadata.filters?.isEmpty() == false) {
            updateDismounting {
                it.isInstructionsShown = false
            }
            viewState.value = DisMountingViewState.FILTERS
            return
        }

        viewState.value = DisMountingViewState.FILTERS_LOADING

        // Throws before the request if the selected position has no bearing.
        val basicDesignation = currentBearingPosition.bearing!!.designation

        // The callback writes to whichever position is selected when it runs, because
        // updateDismounting reads the index at that moment.
        filtersRepository.filters(basicDesignation, language, disMountingType) { result ->
            if (result is ResponseResult.Success) {
                val filters = result.data

                // Instructions are cleared so that a later showInstructions requests them again
                // for the new filters.
                updateDismounting { m ->
                    m.instructions = null
                    // True when the model had no filters yet but already held drive-up entries.
                    val driveupAdded =
                        ((m.filters == null || m.filters!!.isEmpty()) && !m.driveUp.isEmpty())

                    m.filters = filters

                    // Keep a drive-up selection made before any filters were loaded, otherwise start from an empty one
                    if (m.filters != null && !driveupAdded) {
                        m.driveUp = DriveUp.createEmptySelection(filters = m.filters!!)
                    }

                    // With no earlier selection, the root category is entered with index -1, the
                    // same value used below for a newly revealed subcategory.
                    if (m.selectedFilters.isEmpty()) {
                        m.selectedFilterOptions[filters.rootFilterCategory] = -1
                    } else {
                        // Rebuilds the category-to-index map from the stored selection.
                        // mapToFilterSelection turns it into category and option pairs over the
                        // whole filter tree, and if the last chosen option opens a subcategory,
                        // that subcategory is appended with -1. Example: [(root, 2)], where option
                        // 2 of root has subcategory S, becomes [(root, 2), (S, -1)].
                        val allFilters = m.filters?.rootFilterCategory?.getAllFilters().orEmpty()
                        val selection = allFilters.mapToFilterSelection(m.selectedFilters)
                        val filterSelection = selection.toMutableList()
                        filterSelection.lastOrNull()?.let {
                            it.first.filters[it.second.toInt()].subCategory?.apply {
                                filterSelection.add(this to -1)
                            }
                        }
                        // LinkedHashMap keeps the pairs in selection order, from the root down.
                        m.selectedFilterOptions = LinkedHashMap(filterSelection.toMap())
                    }
                }

                // If instructions were on screen, INSTRUCTIONS_LOADING makes the observer call
                // showInstructions, which requests them again because they were just cleared.
                viewState.value =
                    if (activeMetadata.isInstructionsShown) {
                        DisMountingViewState.INSTRUCTIONS_LOADING
                    } else {
                        DisMountingViewState.FILTERS
                    }
            } else {
                // On failure, filters are dropped only when nothing was selected, so an existing
                // selection keeps its filters.
                updateDismounting { m ->
                    if (m.selectedFilters.isEmpty()) {
                        m.filters = null
                    }
                }

                viewState.value =
                    if (activeMetadata.isInstructionsShown) {
                        DisMountingViewState.INSTRUCTIONS_FAILED
                    } else {
                        DisMountingViewState.FILTERS_FAILED
                    }
            }
        }
    }

    /**
     * Shows stored instructions if there are any. Otherwise it requests them when filters are
     * present, or else falls back to loading filters.
     */
    fun showInstructions() {
        if (activeMetadata.instructions?.isEmpty() == false) {
            updateDismounting {
                it.isInstructionsShown = true
            }
            viewState.value = DisMountingViewState.INSTRUCTIONS
            return
        }

        if (activeMetadata.filters?.isEmpty() == false) {
            viewState.value = DisMountingViewState.INSTRUCTIONS_LOADING

            // Shared by both request types. A null response still marks instructions as shown and
            // leads to INSTRUCTIONS_FAILED.
            val callback = { response: InstructionsResponse? ->
                updateDismounting { mountingData ->
                    mountingData.instructions = response
                    mountingData.isInstructionsShown = true
                }
                viewState.value =
                    if (response == null) {
                        DisMountingViewState.INSTRUCTIONS_FAILED
                    } else {
                        DisMountingViewState.INSTRUCTIONS
                    }
            }

            // Mount requests carry drive-up parameters; dismount requests carry only values taken
            // from the selected filters.
            when (disMountingType) {
                DisMountingType.MOUNT -> {
                    val basicDesignation = currentBearingPosition.bearing!!.designation
                    getMountInstructions(
                        basicDesignation,
                        computeMountInstructionsRequestData(),
                        callback = callback
                    )
                }

                DisMountingType.DISMOUNT -> {
                    val basicDesignation = currentBearingPosition.bearing!!.designation
                    getDismountInstructions(
                        basicDesignation,
                        computeDismountInstructionsRequestData(),
                        callback = callback
                    )
                }
                else -> {}
            }
            return
        }

        // Without filters, the observer is sent to loadFilters instead.
        viewState.value = DisMountingViewState.FILTERS_LOADING
    }

    /**
     * Reads the seating type, mount method and interference fit from the selected filters, giving
     * getValueFor several instruction types for the last two, and adds drive-up parameters when
     * drive-up applies.
     */
    private fun computeMountInstructionsRequestData(): MountInstructionsRequestData {
        val seatingType = activeMetadata.selectedFilters.getValueFor(InstructionType.SEATING_TYPE)
        val mountMethod = activeMetadata.selectedFilters.getValueFor(
            InstructionType.MOUNT_METHOD,
            InstructionType.HYDRAULIC_MOUNTING,
            InstructionType.CONFIGURATION
        )
        val interferenceFit = activeMetadata.selectedFilters.getValueFor(
            InstructionType.INTERFERENCE_FIT,
            InstructionType.OPTION
        )

        val driveup = activeMetadata.driveUp
        val driveupLists = activeMetadata.filters?.driveUp
        // Drive-up data is sent only when the model is in drive-up mode and the loaded filters
        // include drive-up lists; otherwise the field is null.
        val mountingParams = if (activeMetadata.isDriveUp &&
            activeMetadata.filters != null &&
            driveupLists != null
        ) {
            // Missing entries fall back to the first previous-mountings label, the second
            // clearance-reduction label and the first shaft-material value. An empty list, a
            // clearance list with fewer than two entries, or a null fallback throws.
            DriveUpRequestData(
                (driveup[InstructionType.PREVIOUS_MOUNTINGS]
                    ?: driveupLists.previousMountings.value.first().label)!!,
                (driveup[InstructionType.CLEARANCE_REDUCTION]
                    ?: driveupLists.clearanceReduction.value[1].label)!!,
                (driveup[InstructionType.SHAFT_MATERIAL]
                    ?: driveupLists.shaftMaterial.value.first().value)!!,
                activeMetadata.driveUp[InstructionType.BORE_DIAMETER]?.let {
                    // The bore diameter is formatted with the unit settings, and "0" is sent when
                    // there is no entry.
                    it.formatMeasurement(
                        unitStorage = unitStorage
                    )
                } ?: "0"
            )
        } else {
            null
        }

        return MountInstructionsRequestData(mountMethod, seatingType, interferenceFit, mountingParams)
    }

    /**
     * Builds the same filter-derived values for dismounting, without drive-up parameters.
     */
    private fun computeDismountInstructionsRequestData(): DismountInstructionsRequestData {
        val seatingType = activeMetadata.selectedFilters.getValueFor(InstructionType.SEATING_TYPE)
        val dismountMethod = activeMetadata.selectedFilters.getValueFor(
            InstructionType.DISMOUNT_METHOD,
            InstructionType.HYDRAULIC_MOUNTING,
            InstructionType.CONFIGURATION
        )
        val interferenceFit = activeMetadata.selectedFilters.getValueFor(
            InstructionType.INTERFERENCE_FIT,
            InstructionType.OPTION
        )

        return DismountInstructionsRequestData(
            dismountMethod,
            seatingType,
            interferenceFit
        )
    }

    /**
     * Turns the repository result into a nullable response: any non-success result becomes null,
     * which the callback treats as failure.
     */
    private fun getMountInstructions(
        basicDesignation: String,
        config: MountInstructionsRequestData,
        callback: (InstructionsResponse?) -> Unit,
    ) =
        instructionsRepository.getMountInstructions(
            basicDesignation,
            language,
            config
        ) { result ->
            if (result is ResponseResult.Success) {
                callback(result.data)
            } else {
                callback(null)
            }
        }

    /**
     * Same conversion for dismount instructions: anything but success is passed on as null.
     */
    private fun getDismountInstructions(
        basicDesignation: String,
        config: DismountInstructionsRequestData,
        callback: (InstructionsResponse?) -> Unit,
    ) =
        instructionsRepository.getDismountInstructions(
            basicDesignation,
            language,
            config
        ) { result ->
            if (result is ResponseResult.Success) {
                callback(result.data)
            } else {
                callback(null)
            }
        }

    /**
     * Collects for the view model's lifetime, and only the two loading states start work. A
     * StateFlow skips equal values, so setting the same loading state again does not start another
     * load.
     */
    private fun observeViewState() {
        viewModelScope.launch {
            viewState.collect {
                when (it) {
                    DisMountingViewState.FILTERS_LOADING -> loadFilters()
                    DisMountingViewState.INSTRUCTIONS_LOADING -> showInstructions()
                    else -> {}
                }
            }
        }
    }
}

/**
 * Obtains the view model for the current owner through the Hilt entry point. LocalContext must be
 * an Activity or the cast throws. viewModel reuses an existing instance for the owner, so language
 * and type only take effect when the view model is first created.
 */
@Composable
fun disMountingViewModel(
    language: String,
    disMountingType: DisMountingType
): DisMountingViewModel {
    val context = LocalContext.current
    val viewModelFactoryProvider = EntryPointAccessors.fromActivity(
        context as Activity,
        MainActivity.ViewModelFactoryProvider::class.java,
    )
    return viewModel(
        factory = DisMountingViewModel.provideFactory(
            viewModelFactoryProvider.disMountingViewFactory(),
            language,
            disMountingType,
        ),
    )
}
