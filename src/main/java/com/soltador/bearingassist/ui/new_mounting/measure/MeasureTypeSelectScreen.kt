/*
 * Shows the measure step for the currently selected bearing position. It reads the shared mounting
 * data model, the selected index and the report state from the composition local, then derives the
 * position's shaft, housing and measure model from them. Three navigation lambdas choose a
 * destination based on whether dimensions were filled, whether the step is completed and whether
 * the report is only being viewed. The layout stacks a position selector, a summary card and three
 * checklist rows that only navigate. Outside view mode it adds a button that toggles completion of
 * the measure step.
 */
package com.soltador.bearingassist.ui.new_mounting.measure

import android.os.Parcel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.api.MeasurementType
import com.soltador.bearingassist.model.api.ShaftType
import com.soltador.bearingassist.model.tbd.AnyChecklistable
import com.soltador.bearingassist.model.tbd.CompletenessState
import com.soltador.bearingassist.model.tbd.MeasureModel
import com.soltador.bearingassist.model.tbd.MountingCompositionLocal
import com.soltador.bearingassist.model.tbd.ReportState
import com.soltador.bearingassist.model.view.MountingStep
import com.soltador.bearingassist.ui.destinations.HousingCylindricalDimensionsDestination
import com.soltador.bearingassist.ui.destinations.HousingCylindricalMeasurementsDestination
import com.soltador.bearingassist.ui.destinations.ShaftBlueCheckScreenDestination
import com.soltador.bearingassist.ui.destinations.ShaftMeasurementsScreenDestination
import com.soltador.bearingassist.ui.main.LocalMountingComposition
import com.soltador.bearingassist.ui.new_mounting.dis_mounting.BearingPositions
import com.soltador.bearingassist.ui.new_mounting.dis_mounting.layouts.HeaderSummaryCard
import com.soltador.bearingassist.ui.new_mounting.dis_mounting.layouts.PositionStatusButton
import com.soltador.bearingassist.ui.new_mounting.layouts.BearingPositionsCounter
import com.soltador.bearingassist.ui.new_mounting.layouts.ChecklistRowItem
import com.soltador.bearingassist.ui.shared.BAAppBar
import com.soltador.bearingassist.ui.shared.CardLayout
import com.soltador.bearingassist.ui.shared.rememberFocusableScrollState
import com.soltador.bearingassist.ui.shared.action_layout.variants.ViewReportActionLayout

@Composable
fun MeasureTypeSelectScreen(destinationsNavigator: DestinationsNavigator, storeOwner: ViewModelStoreOwner) {
    val focusManager = LocalFocusManager.current
    val local: MountingCompositionLocal = LocalMountingComposition.current

    // Both flows are collected with lifecycle awareness, and reading their values below makes the
    // screen recompose whenever the data model or the selected index emits.
    val dataModelState = local.dataModel.collectAsStateWithLifecycle()
    val selectedPositionIndex = local.selectedPositionIndex.collectAsStateWithLifecycle()
    val positions = dataModelState.value.positions
    val selectedPosition = dataModelState.value.getCurrentBearingPositionByIndex(selectedPositionIndex.value)
    // Housing and shaft both come from the selected position's active MEASURE metadata, so both
    // always refer to the position chosen in the selector.
    val housing = (selectedPosition.activeMetadata(MountingStep.MEASURE) as MeasureModel).housing
    val shaft = (selectedPosition.activeMetadata(MountingStep.MEASURE) as MeasureModel).shaft
    // The completion flag of this model gates both the dimension-entry shortcut in the navigation
    // lambdas and the state of the status button at the bottom.
    val measureModel = dataModelState.value.getCurrentMeasureModelByIndex(selectedPositionIndex.value)
    // View mode is true only when the report state is exactly VIEW; in that mode navigation skips
    // dimension entry and the status button is hidden.
    val isViewState = local.reportState.collectAsStateWithLifecycle().value == ReportState.VIEW
    val dataSource = dataModelState.value.getDataSource()

    // Example: if shaft dimensions are not filled, the model is not completed and this is not view
    // mode, the shaft row opens dimension entry for SHAFT. If any of these conditions fails, a
    // TAPERED shaft opens the shaft measurements screen, and any other type opens the cylindrical
    // measurements screen with SHAFT.
    val navigateToShaft = {
        destinationsNavigator.navigate(if ((!shaft.dimensionsFilled && !measureModel.isCompleted) && (!isViewState)) {
            HousingCylindricalDimensionsDestination(
                MeasurementType.SHAFT
            )
        } else {
            // Only TAPERED gets its own screen, and every other shaft type shares the cylindrical
            // measurements screen.
            when (shaft.type) {
                ShaftType.TAPERED -> ShaftMeasurementsScreenDestination(MeasurementType.SHAFT)
                else -> HousingCylindricalMeasurementsDestination(
                    MeasurementType.SHAFT
                )
            }
        })
    }
    // Housing follows the same gating as the shaft but has no type branch, so past dimension entry
    // it always opens the cylindrical measurements screen with HOUSING.
    val navigateToHousing = {
        destinationsNavigator.navigate(if ((!housing.dimensionsFilled && !measureModel.isCompleted) && (!isViewState)) {
            HousingCylindricalDimensionsDestination(
                MeasurementType.HOUSING
            )
        } else {
            HousingCylindricalMeasurementsDestination(
                MeasurementType.HOUSING
            )
        })
    }
    // The blue check has no gating and takes no measurement type.
    val navigateToBlueCheck = {
        destinationsNavigator.navigate(ShaftBlueCheckScreenDestination())
    }

    // The back arrow pops this screen through navigateUp.
    Scaffold(
        topBar = {
            BAAppBar(
                title = stringResource(R.string.mounting_step_measure),
                onBack = destinationsNavigator::navigateUp,
            )
        },
    ) { paddingValues ->

        val scrollState = rememberFocusableScrollState()
        // Only the scaffold's top padding is applied. The bottom inset is not used, and vertical
        // spacing is added on top of it.
        Column(
            modifier = Modifier.fillMaxSize().padding(top = paddingValues.calculateTopPadding())
                .padding(vertical = dimensionResource(R.dimen.spacing_normal))
        ) {
            ViewReportActionLayout(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.spacing_normal))
                    .padding(bottom = dimensionResource(R.dimen.spacing_small))
            )
            // The counter counts positions whose MEASURE metadata exists and reports
            // hasUserCompletedPosition. With three positions, two completed and one without
            // metadata, it shows "2/3". The per-item icon uses checklist completeness instead, so
            // the icon and the counter can disagree. Selecting a position writes the index back
            // through the composition local.
            BearingPositions(
                header = {
                    BearingPositionsCounter(
                        leftSide = stringResource(R.string.bearing_positions_header),
                        rightSide = "${positions.map { it.activeMetadata(MountingStep.MEASURE) }.count { it != null && it.hasUserCompletedPosition() }}/${positions.size}",
                    )
                },
                bearingPositions = positions,
                selectedPositionIndex = selectedPositionIndex.value,
                models = dataSource,
                shouldShowIcon = { positions[it].activeMetadata(MountingStep.MEASURE)?.checklistCompleteness == CompletenessState.COMPLETED },
                disableClick = false,
                scrollState = scrollState,
                focusManager = focusManager,
                updateIndex = { local.setSelectedPositionIndex(it) },
            )
            // The summary card shows whichever position is currently selected, so it changes
            // together with shaft, housing and measureModel.
            HeaderSummaryCard(
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.spacing_normal), bottom = dimensionResource(R.dimen.spacing_half))
                    .padding(horizontal = dimensionResource(R.dimen.spacing_normal)),
                bearingPosition = selectedPosition,
            )
            // SpaceBetween pushes the status button to the bottom of the remaining space, below
            // the checklist card.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_normal)),
                verticalArrangement = Arrangement.SpaceBetween,
            ) {
                Column {
                    // Fixed checklist state for rows that only serve as navigation entries
                    val mockedChecklistable = object : AnyChecklistable {
                        // The value is constant, so these rows never show progress of their own.
                        override val checklistCompleteness: CompletenessState
                            get() = CompletenessState.NOT_STARTED
                        override val completedStepsList: ArrayList<Boolean>
                            get() = ArrayList()
                        override fun getIsEnabled(): Boolean = true

                        override fun describeContents(): Int = 0

                        // Nothing is written, so the object carries no state if it is ever
                        // parcelled.
                        override fun writeToParcel(p0: Parcel, p1: Int) {}
                    }
                    // The card groups the three entry rows with tiny spacing. The rows differ only
                    // in their label and their navigation lambda.
                    CardLayout(
                        label = stringResource(R.string.instructions_measurements),
                        content = {
                            Column(
                                verticalArrangement = Arrangement.spacedBy(
                                    dimensionResource(
                                        R.dimen.spacing_tiny
                                    )
                                )
                            ) {
                                // The shaft row uses navigateToShaft, so its destination depends
                                // on the dimensions, completion and view-mode checks above.
                                ChecklistRowItem(
                                    mockedChecklistable,
                                    {},
                                    stringResource(R.string.shaft_measurements),
                                    false,
                                    true,
                                    navigateToScreen = navigateToShaft,
                                    storeOwner = storeOwner,
                                )
                                // The blue check row always leads to the same screen.
                                ChecklistRowItem(
                                    mockedChecklistable,
                                    {},
                                    stringResource(R.string.shaft_blue_check),
                                    false,
                                    true,
                                    navigateToScreen = navigateToBlueCheck,
                                    storeOwner = storeOwner,
                                )
                                // The housing row follows the housing gating in navigateToHousing.
                                ChecklistRowItem(
                                    mockedChecklistable,
                                    {},
                                    stringResource(R.string.housing_measurements),
                                    false,
                                    true,
                                    navigateToScreen = navigateToHousing,
                                    storeOwner = storeOwner,
                                )
                            }
                        },
                    )
                }
                // Hiding the button in view mode means a viewed report cannot change its
                // completion state from this screen.
                if (!isViewState) {
                    // The button flips isCompleted on the measure model through updateMeasurement.
                    // Once it is set, the shaft and housing rows skip dimension entry and go
                    // straight to their measurement screens.
                    PositionStatusButton(
                        isPositionCompleted = measureModel.isCompleted,
                        mountingStep = MountingStep.MEASURE,
                        onButtonClick = {
                            local.updateMeasurement { isCompleted = !isCompleted }
                        },
                    )
                }

            }
        }
    }
}
