/*
 * Renders the filter section of a dismounting step and the button that opens its instructions, all
 * driven by the shared mounting data model from localMountingComposition. Each composable collects
 * that model's flow with lifecycle awareness. Each then looks up the dismounting model for the
 * view model's selected position index and mounting step, so all of them show the same entry.
 * Filters draws one radio card per filter category. In drive-up mode it adds an advanced card
 * whose pickers open dialogs and whose bore diameter field is checked against a threshold. Choices
 * flow back through the view model's selectFilterOption or through updateDismountingAtIndex, which
 * change the shared model rather than the local copy.
 */
package com.soltador.bearingassist.ui.new_mounting.dis_mounting.layouts

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.api.FilterCategory
import com.soltador.bearingassist.model.tbd.DisMountingModel
import com.soltador.bearingassist.model.view.InstructionType
import com.soltador.bearingassist.ui.main.localMountingComposition
import com.soltador.bearingassist.ui.new_mounting.dis_mounting.DisMountingViewModel
import com.soltador.bearingassist.ui.shared.BAButton
import com.soltador.bearingassist.ui.shared.BARadioGroup
import com.soltador.bearingassist.ui.shared.CardLayout
import com.soltador.bearingassist.ui.shared.HintWrapper
import com.soltador.bearingassist.ui.shared.picker.BAPicker
import com.soltador.bearingassist.ui.shared.picker.PickerType

import java.math.BigDecimal

import kotlinx.coroutines.launch

/**
 * Enables the button unless the chosen filter path leads to the drive-up method, in which case the
 * model's showInstructionsEnabled flag decides. The check reads the last entry of
 * selectedFilterOptions in the map's iteration order, so that ordering matters here.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ShowInstructionsButton(
    modifier: Modifier = Modifier,
    disMountingViewModel: DisMountingViewModel,
    onClick: () -> Unit
) {
    val mountingComposition = localMountingComposition.current
    val mountingDataModel by mountingComposition.dataModel.collectAsStateWithLifecycle()
    // Looked up on every recomposition, so the button follows changes to the selected position,
    // the step or the model itself.
    val disMountingModelByIndex = mountingDataModel.getCurrentDismountingModelByIndex(
        disMountingViewModel.selectedPositionIndex.intValue, disMountingViewModel.mountingStep
    )

    // The last selected filter option decides whether the drive-up method is chosen
    fun isDriveUpShown(): Boolean {
        // All three guards must pass before indexing: with no filters, no selection, or a last
        // value of -1 the function returns false, since -1 cannot index the option list.
        return if (
            disMountingModelByIndex.filters != null &&
            disMountingModelByIndex.selectedFilterOptions.isNotEmpty() &&
            (disMountingModelByIndex.selectedFilterOptions.values.lastOrNull() != -1)
        ) {
            // The last key's option list is indexed by the last value; e.g. a map ending with a
            // category whose options are [A, B] and value 1 picks B.
            val selectedNode =
                disMountingModelByIndex.selectedFilterOptions.keys.last().filters[disMountingModelByIndex.selectedFilterOptions.values.last()]
            // Matches by substring of the option's value text, so any option whose value contains
            // that phrase counts, and only if the filters also carry drive-up data.
            selectedNode.value.contains("Drive-up method") && disMountingModelByIndex.filters!!.driveUp != null
        } else false
    }

    BAButton(
        modifier = modifier
            .testTag("btn_show_instructions")
            .semantics { testTagsAsResourceId = true },
        label = stringResource(R.string.show_instructions_button),
        enabled = !isDriveUpShown() || disMountingModelByIndex.showInstructionsEnabled,
        onClick = onClick
    )
}

/**
 * Callers pass the scroll state of the enclosing scrollable container so this section can scroll
 * it to the end on request; enabled is handed down to every card and picker.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun Filters(
    modifier: Modifier,
    scrollState: ScrollState,
    disMountingViewModel: DisMountingViewModel,
    enabled: Boolean = true
) {
    val mountingComposition = localMountingComposition.current
    val mountingDataModel by mountingComposition.dataModel.collectAsStateWithLifecycle()
    val disMountingModelByIndex = mountingDataModel.getCurrentDismountingModelByIndex(
        disMountingViewModel.selectedPositionIndex.intValue, disMountingViewModel.mountingStep
    )
    // Read from positions by the same index; its bearing must be non-null for the bore diameter
    // threshold below.
    val bearingPositionModel =
        mountingDataModel.positions[disMountingViewModel.selectedPositionIndex.intValue]

    // Visibility flags for the three dialogs; remember keeps them across recompositions, and each
    // dialog is given its flag as its toggle.
    val openPreviousMountingDialog = remember { mutableStateOf(false) }
    val openClearanceReductionDialog = remember { mutableStateOf(false) }
    val openShaftMaterialDialog = remember { mutableStateOf(false) }

    val padding = dimensionResource(R.dimen.spacing_small)
    val coroutineScope = rememberCoroutineScope()

    // Applies a mutation to the dismounting model at the current position and step inside
    // mountingComposition, not to the local copy read above.
    fun updateDismounting(action: (DisMountingModel) -> Unit) {
        mountingComposition.updateDismountingAtIndex(
            disMountingViewModel.selectedPositionIndex.intValue, disMountingViewModel.mountingStep,
            action
        )
    }

    // SideEffect runs after every successful composition, so the flag is cleared right after the
    // scroll is launched; leaving it set would start a new scroll on each recomposition. maxValue
    // is the bottom of the scrollable content.
    SideEffect {
        if (disMountingModelByIndex.triggerScrollToFilter) {
            coroutineScope.launch {
                scrollState.animateScrollTo(scrollState.maxValue)
            }
            updateDismounting { it.triggerScrollToFilter = false }
        }
    }

    // Requires the position to have a bearing; the view model derives the upper bound from its
    // bore diameter.
    fun getBoreDiameterThreshold(): BigDecimal =
        disMountingViewModel.getBoreDiameterThreshold(bearingPositionModel.bearing!!.boreDiameter)

    // Ignores null and values equal to the stored entry, so re-sending the same input leaves a
    // pending error in place. A new value first clears boreDiameterError, then is stored as its
    // toString() under BORE_DIAMETER, as two separate updates to the shared model.
    fun onBoreDiameterChange(value: Any?) {
        val currentValue =
            disMountingModelByIndex.driveUp[InstructionType.BORE_DIAMETER]
        if (value != null && value != currentValue) {
            updateDismounting { it.boreDiameterError = null }
            mountingComposition.updateDismountingAtIndex(
                disMountingViewModel.selectedPositionIndex.intValue, disMountingViewModel.mountingStep
            ) { it.driveUp[InstructionType.BORE_DIAMETER] = value.toString() }
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Nothing is drawn while filters is null. Categories appear in the order of the
        // selectedFilterOptions keys, the first without top padding so the column starts flush.
        disMountingModelByIndex.filters?.let { filters ->
            disMountingModelByIndex.selectedFilterOptions.keys.forEachIndexed { index, filterCategory ->
                SelectFilterCategory(
                    padding = if (index == 0) 0.dp else padding,
                    filterCategory = filterCategory,
                    disMountingViewModel = disMountingViewModel,
                    enabled = enabled
                )
            }
            // The advanced card and its dialogs exist only in drive-up mode; here filters.driveUp
            // and the three driveUp entries read below with !! must be present.
            if (disMountingModelByIndex.isDriveUp) {
                if (openPreviousMountingDialog.value) {
                    AdvancedMountingAlertDialog(
                        disMountingViewModel,
                        collection = filters.driveUp!!.previousMountings,
                        type = InstructionType.PREVIOUS_MOUNTINGS,
                        title = stringResource(R.string.previous_mountings),
                        toggle = openPreviousMountingDialog
                    )
                }

                if (openClearanceReductionDialog.value) {
                    ClearanceReductionAlertDialog(
                        disMountingViewModel = disMountingViewModel,
                        shouldShowClearanceReductions = openClearanceReductionDialog
                    )
                }

                if (openShaftMaterialDialog.value) {
                    AdvancedMountingAlertDialog(
                        disMountingViewModel,
                        collection = filters.driveUp!!.shaftMaterial,
                        type = InstructionType.SHAFT_MATERIAL,
                        title = stringResource(R.string.shaft_material),
                        toggle = openShaftMaterialDialog
                    )
                }
                // Each picker only sets a dialog flag through onToggleOverride; the text it shows
                // comes from the driveUp map of the current model.
                CardLayout(
                    label = stringResource(R.string.advanced_title),
                    modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_half)),
                    enabled = enabled,
                ) {
                    Row(
                        modifier = Modifier.semantics { testTagsAsResourceId = true },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        BAPicker(
                            type = PickerType.UNDEFINED,
                            label = stringResource(R.string.previous_mountings),
                            onToggleOverride = { openPreviousMountingDialog.value = true },
                            value = disMountingModelByIndex.driveUp[InstructionType.PREVIOUS_MOUNTINGS]!!,
                            enabled = enabled
                        )
                    }
                    Row(
                        modifier = Modifier.semantics { testTagsAsResourceId = true },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        BAPicker(
                            type = PickerType.UNDEFINED,
                            label = stringResource(R.string.clearance_reduction),
                            onToggleOverride = { openClearanceReductionDialog.value = true },
                            value = stringResource(
                                R.string.clearance_reduction_value,
                                disMountingModelByIndex.driveUp[InstructionType.CLEARANCE_REDUCTION]!!
                            ),
                            enabled = enabled
                        )
                    }
                    Row(
                        modifier = Modifier.semantics { testTagsAsResourceId = true },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        BAPicker(
                            type = PickerType.UNDEFINED,
                            label = stringResource(R.string.shaft_material),
                            onToggleOverride = { openShaftMaterialDialog.value = true },
                            value = disMountingModelByIndex.driveUp[InstructionType.SHAFT_MATERIAL]!!,
                            enabled = enabled
                        )
                    }
                    // The hint gives the supported range from 0 to the threshold, followed by the
                    // unit abbreviation; e.g. a threshold of 120 in mm yields the formatted range
                    // text plus " mm". It is marked invalid while boreDiameterError is set.
                    HintWrapper(
                        hintText = stringResource(
                            R.string.supported_diameter,
                            "0",
                            getBoreDiameterThreshold().toString()
                        ) + " " + disMountingViewModel.unitStorage.lengthAbbreviation,
                        isValid = disMountingModelByIndex.boreDiameterError == null
                    ) {
                        // onBoreDiameterChange is passed as a function reference, so the field
                        // reports raw input and the checks in that function decide what is stored.
                        BoreDiameterField(
                            disMountingViewModel = disMountingViewModel,
                            activeMetadata = disMountingModelByIndex,
                            enabled = enabled,
                            onBoreDiameterChange = ::onBoreDiameterChange
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows one filter category as a labeled radio card. The label gets its first character
 * uppercased, e.g. "lubrication" becomes "Lubrication". Options are listed by label in list order,
 * and the selected index comes from selectedFilterOptions. A pick is handed to the view model with
 * the current model, category and index, so indices here match positions in
 * filterCategory.filters.
 */
@Composable
fun SelectFilterCategory(
    padding: Dp,
    filterCategory: FilterCategory,
    disMountingViewModel: DisMountingViewModel,
    enabled: Boolean
) {
    val mountingComposition = localMountingComposition.current
    val mountingDataModel by mountingComposition.dataModel.collectAsStateWithLifecycle()
    val disMountingModelByIndex = mountingDataModel.getCurrentDismountingModelByIndex(
        disMountingViewModel.selectedPositionIndex.intValue, disMountingViewModel.mountingStep
    )

    CardLayout(
        label = filterCategory.label.replaceFirstChar { it.uppercaseChar() },
        modifier = Modifier.padding(top = padding),
    ) {
        BARadioGroup(
            radioOptions = filterCategory.filters.map { it.label },
            selectedOption = disMountingModelByIndex.selectedFilterOptions[filterCategory],
            enabled = enabled,
            onOptionSelected = { index ->
                disMountingViewModel.selectFilterOption(
                    disMountingModelByIndex,
                    filterCategory,
                    index
                )
            },
        )
    }
}
