/*
 * Shows the measurement entry screen for either a housing bore or a cylindrical shaft within the
 * current mounting report. State comes from the shared mounting composition. The selected bearing
 * position's MEASURE metadata supplies the housing and shaft, and the view model's measurement
 * type decides which of the two feeds the header, the position rows and the notes. Edits are
 * written back through the composition's update functions rather than held locally, so the next
 * recomposition reads them again from the data model. Validation errors are recomputed from all
 * positions on each recomposition by calculateErrors and passed to the header card.
 */
package com.soltador.bearingassist.ui.new_mounting.measure.measurements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.api.MeasurementType
import com.soltador.bearingassist.model.api.ShaftType
import com.soltador.bearingassist.model.api.getTitle
import com.soltador.bearingassist.model.tbd.Dimensions
import com.soltador.bearingassist.model.tbd.MeasureModel
import com.soltador.bearingassist.model.tbd.MeasurementPosition
import com.soltador.bearingassist.model.tbd.ReportState
import com.soltador.bearingassist.model.tbd.enums.MeasurementValidationError
import com.soltador.bearingassist.model.view.MountingStep
import com.soltador.bearingassist.ui.destinations.HousingCylindricalDimensionsDestination
import com.soltador.bearingassist.ui.main.localMountingComposition
import com.soltador.bearingassist.ui.new_mounting.dis_mounting.layouts.HeaderSummaryCard
import com.soltador.bearingassist.ui.new_mounting.measure.measurements.layouts.MeasurementPositionLayout
import com.soltador.bearingassist.ui.new_mounting.measure.measurements.layouts.MeasurementsInstructionContent
import com.soltador.bearingassist.ui.shared.BAAppBar
import com.soltador.bearingassist.ui.shared.NotesItem
import com.soltador.bearingassist.ui.shared.action_layout.variants.ViewReportActionLayout
import com.soltador.bearingassist.ui.shared.rememberFocusableScrollState
import com.soltador.bearingassist.util.Constants
import com.soltador.bearingassist.util.MeasurementUtils

@Destination
@Composable
fun HousingCylindricalMeasurements(
    navArgs: MeasurementNavArgs,
    destinationsNavigator: DestinationsNavigator
) {
    val viewModel = hiltViewModel<HousingCylindricalMeasurementsViewModel>()

    val mountingComposition = localMountingComposition.current
    // These flows are collected only while the lifecycle is at least started, and each new
    // emission recomposes the screen with the updated model or index.
    val dataModel by mountingComposition.dataModel.collectAsStateWithLifecycle()
    val selectedPositionIndex by mountingComposition.selectedPositionIndex.collectAsStateWithLifecycle()

    // The index comes from the composition, so changing the selected position recomposes this
    // screen against a different bearing position.
    val currentBearingPosition = dataModel.getCurrentBearingPositionByIndex(selectedPositionIndex)

    // The MEASURE step's metadata is treated as a MeasureModel here. Both housing and shaft are
    // taken up front because the branches below choose between them.
    val housing = (currentBearingPosition.activeMetadata(MountingStep.MEASURE) as MeasureModel).housing
    val shaft = (currentBearingPosition.activeMetadata(MountingStep.MEASURE) as MeasureModel).shaft

    val reportState by mountingComposition.reportState.collectAsStateWithLifecycle()

    // Keyed on Unit, so the deviation is fetched once when the screen first composes and is not
    // fetched again if the dimensions change while it stays open. This branch uses the navigation
    // argument, while the rest of the screen branches on viewModel.measurementType.
    LaunchedEffect(Unit) {
        when (navArgs.measurementType) {
            MeasurementType.HOUSING -> {
                viewModel.getDeviation(housing.dimensions)
            }
            MeasurementType.SHAFT -> {
                viewModel.getDeviation(shaft.cylindrical.dimensions)
            }
            MeasurementType.BLUECHECK -> {
                // For BLUECHECK a default Dimensions is passed instead of any stored housing or
                // shaft dimensions.
                viewModel.getDeviation(Dimensions())
            }
        }
    }

    Scaffold(
        topBar = {
            BAAppBar(
                title = if (viewModel.measurementType == MeasurementType.HOUSING) { stringResource(R.string.housing_measurements) } else  { stringResource(R.string.shaft_measurements) },
                onBack = {
                    destinationsNavigator.navigateUp()
                }
            )
        }
    ) { innerPadding ->
        val model: String = when(viewModel.measurementType) {
            MeasurementType.HOUSING -> getTitle(housing.type)
            else -> getTitle(shaft.type)
        }

        // Any type other than HOUSING, BLUECHECK included, falls to the shaft's cylindrical values
        // in these branches.
        val diameter: Double? = when(viewModel.measurementType) {
            MeasurementType.HOUSING -> housing.dimensions.diameter
            else -> shaft.cylindrical.dimensions.diameter
        }

        val roClass: String? = when(viewModel.measurementType) {
            MeasurementType.HOUSING -> housing.dimensions.runoutClass
            else -> shaft.cylindrical.dimensions.runoutClass
        }

        val distClass: String? = when(viewModel.measurementType) {
            MeasurementType.HOUSING -> housing.dimensions.dimensionalClass
            else -> shaft.cylindrical.dimensions.dimensionalClass
        }

        val measurementPositions: ArrayList<MeasurementPosition> = when(viewModel.measurementType) {
            MeasurementType.HOUSING -> housing.measurements.positions
            else -> shaft.cylindrical.measurements.positions
        }

        // Unlike the other values, notes also follow the shaft type: a CYLINDRICAL shaft uses the
        // cylindrical notes and any other type uses the tapered ones, matching the write path in
        // NotesItem below.
        val measurementNotes: String? = when(viewModel.measurementType) {
            MeasurementType.HOUSING -> housing.measurements.notes
            else -> {
                when(shaft.type) {
                    ShaftType.CYLINDRICAL -> {
                        shaft.cylindrical.measurements.notes
                    }
                    else -> {
                        shaft.tapered.measurements.notes
                    }
                }
            }
        }

        // Holds the same value as diameter. It is what the validation and each position row
        // receive as the bore diameter to compare readings against.
        val compareDiameter: Double? = when (viewModel.measurementType) {
            MeasurementType.HOUSING -> housing.dimensions.diameter
            else -> shaft.cylindrical.dimensions.diameter
        }

        // True when the position is already completed or the report is not in edit mode
        val isReportEditable =
            currentBearingPosition.activeMetadata(MountingStep.MEASURE)?.hasUserCompletedPosition() == true || reportState != ReportState.EDIT

        Column(
            modifier = Modifier
                .padding(top = innerPadding.calculateTopPadding())
                .padding(top = dimensionResource(R.dimen.spacing_normal))
                .padding(horizontal = dimensionResource(R.dimen.spacing_normal)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            ViewReportActionLayout(modifier = Modifier.padding(bottom = dimensionResource(R.dimen.spacing_normal)))
            // The edit button appears only when inputs are enabled, which means the position is
            // not completed and the report is in EDIT state.
            HeaderSummaryCard(
                bearingPosition = currentBearingPosition,
                shouldShowEditButton = !isReportEditable,
                editButtonCallback = {
                    val page: String
                    if (viewModel.measurementType == MeasurementType.HOUSING) {
                        // Clearing dimensionsFilled on the housing or shaft marks its dimensions
                        // as not filled before the user is sent back to the dimensions screen.
                        mountingComposition.updateHousing {
                            dimensionsFilled = false
                        }
                        page = Constants.Companion.Params.Page.MEASURE_HOUSING.value
                    } else {
                        mountingComposition.updateShaft {
                            dimensionsFilled = false
                        }
                        page = Constants.Companion.Params.Page.MEASURE_SHAFT.value
                    }
                    Firebase.analytics.logEvent("report_edit_measure_position") {
                        param("page", page)
                    }
                    destinationsNavigator.popBackStack()
                    destinationsNavigator.navigate(HousingCylindricalDimensionsDestination(navArgs.measurementType))
                },
                content = {
                    MeasurementsInstructionContent(
                        type = model,
                        lengthAbbreviation = viewModel.unitStorage.lengthAbbreviation,
                        nominalDiameter = diameter,
                        radialRunOut = roClass,
                        dimensionalTolerance = distClass,
                        maxDigitsAfterPeriod = viewModel.unitStorage.maxDigitsAfterDecimal,
                        deviation = viewModel.deviation,
                        errors = calculateErrors(
                            positions = measurementPositions,
                            viewModel = viewModel,
                            compareDiameter = compareDiameter
                        )
                    )
                }
            )
            // Only this inner column scrolls, so the action layout and header card above it stay
            // in place.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberFocusableScrollState())
                    .padding(top = dimensionResource(R.dimen.spacing_normal)),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_normal)),
                horizontalAlignment = Alignment.Start
            ) {
                // housingPositionIndex is the outer position index and is used for shaft updates
                // as well. The callback's index is the line within that position, so both are
                // needed to address a single reading.
                measurementPositions.forEachIndexed { housingPositionIndex, measurementPosition ->
                    MeasurementPositionLayout(
                        measurementType = navArgs.measurementType,
                        allPositions = measurementPositions,
                        deviation = viewModel.deviation,
                        enabled = !isReportEditable,
                        boreDiameter = compareDiameter,
                        measurementPosition = measurementPosition,
                        unitStorage = viewModel.unitStorage,
                        updateLines = { index, newValue ->
                            if (viewModel.measurementType == MeasurementType.HOUSING) {
                                mountingComposition.updateHousingPositionLines(housingPositionIndex, index, newValue)
                            } else {
                                mountingComposition.updateShaftPositionLines(housingPositionIndex, index, newValue)
                            }
                        }
                    )
                }
                // A null note is shown as an empty field. When inputs are disabled the placeholder
                // is dropped, so an empty read-only field stays blank.
                NotesItem(
                    modifier = Modifier.padding(bottom = dimensionResource(R.dimen.spacing_extra_large)),
                    label = stringResource(R.string.create_report_notes_section_title),
                    input = measurementNotes ?: "",
                    onInputChange = { newValue ->
                        if (viewModel.measurementType == MeasurementType.HOUSING) {
                            mountingComposition.updateHousing { measurements.notes = newValue }
                        } else {
                            mountingComposition.updateShaft {
                                if (shaft.type == ShaftType.CYLINDRICAL) {
                                    cylindrical.measurements.notes = newValue
                                } else {
                                    tapered.measurements.notes = newValue
                                }
                            }
                        }
                    },
                    enabled = !isReportEditable,
                    placeholder = if (isReportEditable) null else stringResource(R.string.note_placeholder)
                )
            }
        }
    }
}

/**
 * Merges the validation errors of every line in every position into one set. Each line is checked
 * by MeasurementUtils against all positions, its sibling lines, the fetched deviation and the
 * compare diameter. Because results are unioned, an error raised by several lines appears only
 * once, and a list with no positions or no lines yields an empty set.
 */
private fun calculateErrors(
    positions: ArrayList<MeasurementPosition>, viewModel: HousingCylindricalMeasurementsViewModel, compareDiameter: Double?
): Set<MeasurementValidationError> {
    var totalErrors: MutableSet<MeasurementValidationError> = mutableSetOf()
    positions.forEach { position ->
        var positionsError: MutableSet<MeasurementValidationError> = mutableSetOf()
        // Each union builds a new set that replaces the previous one, so the per-position set
        // grows line by line.
        position.lines.forEachIndexed { index, line ->
            positionsError = (positionsError union MeasurementUtils.calculateMeasurementErrors(
                value = line,
                index = index,
                allPositions = positions,
                lines = position.lines,
                deviation = viewModel.deviation,
                boreDiameter = compareDiameter,
                unitStorage = viewModel.unitStorage
            )).toMutableSet()
        }
        // For example, if the first position yields one error kind and the second yields that same
        // kind plus another, the total holds exactly those two kinds.
        totalErrors = (totalErrors union positionsError).toMutableSet()
    }
    return totalErrors
}
