/*
 * Shows and edits the tapered shaft measurements of the currently selected bearing position,
 * working from the shared mounting composition rather than from local screen state. The composable
 * reads reportState, dataModel and selectedPositionIndex from that composition and gets tolerance
 * limits from the view model once loadComposition has run. MeasurementUtils then turns those into
 * error flags for each line and overall validity flags for the header. Each edit to bc, m, m1 or
 * notes goes through updateShaft and changes the shaft model in place, addressed by position and
 * line index. The header's edit action clears dimensionsFilled, logs an analytics event and swaps
 * this screen for the dimensions destination.
 */
package com.soltador.bearingassist.ui.new_mounting.measure.measurements.shaft

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.soltador.bearingassist.R
import com.soltador.bearingassist.backend.unit.UnitStorage
import com.soltador.bearingassist.model.api.TaperedShaftValues
import com.soltador.bearingassist.model.api.getTitle
import com.soltador.bearingassist.model.tbd.MeasureModel
import com.soltador.bearingassist.model.tbd.MountingCompositionLocal
import com.soltador.bearingassist.model.tbd.ReportState
import com.soltador.bearingassist.model.tbd.ShaftModel
import com.soltador.bearingassist.model.view.MountingStep
import com.soltador.bearingassist.ui.destinations.HousingCylindricalDimensionsDestination
import com.soltador.bearingassist.ui.main.LocalMountingComposition
import com.soltador.bearingassist.ui.new_mounting.dis_mounting.layouts.HeaderSummaryCard
import com.soltador.bearingassist.ui.new_mounting.measure.measurements.layouts.TaperedInstructionContent
import com.soltador.bearingassist.ui.new_mounting.measure.measurements.layouts.TaperedHeaderRow
import com.soltador.bearingassist.ui.new_mounting.measure.measurements.layouts.TaperedLabel
import com.soltador.bearingassist.ui.new_mounting.measure.measurements.layouts.TaperedRow
import com.soltador.bearingassist.ui.shared.BAAppBar
import com.soltador.bearingassist.ui.shared.BADivider
import com.soltador.bearingassist.ui.shared.CardLayout
import com.soltador.bearingassist.ui.shared.DecimalInput
import com.soltador.bearingassist.ui.shared.NotesItem
import com.soltador.bearingassist.ui.shared.action_layout.variants.ViewReportActionLayout
import com.soltador.bearingassist.ui.shared.rememberFocusableScrollState
import com.soltador.bearingassist.util.Constants
import com.soltador.bearingassist.util.MeasurementUtils
import com.soltador.bearingassist.util.truncated

/**
 * Rebuilds the whole form from the composition on every recomposition, so the UI always shows the
 * model as the composition holds it now; the screen keeps no copies of the measurement values.
 */
@Composable
fun ShaftMeasurementsScreen(
    destinationsNavigator: DestinationsNavigator
) {
    val viewModel: ShaftMeasurementsViewModel = hiltViewModel()
    // Kept as a State rather than delegated with by, because the validity helpers below take
    // State<TaperedShaftValues?>; the value is null until loading finishes, and the tolerance
    // fields then reach the header as null.
    val taperedShaftValues = viewModel.taperedShaftValues.collectAsStateWithLifecycle()
    val mountingComposition = LocalMountingComposition.current
    val reportState by mountingComposition.reportState.collectAsStateWithLifecycle()
    val dataModel by mountingComposition.dataModel.collectAsStateWithLifecycle()
    val selectedPositionIndex by mountingComposition.selectedPositionIndex.collectAsStateWithLifecycle()
    val currentPosition = dataModel.getCurrentBearingPositionByIndex(selectedPositionIndex)
    // The cast requires the MEASURE metadata of the selected position to be a MeasureModel; any
    // other type throws ClassCastException here, before anything is drawn.
    val currentShaftModel = (currentPosition.activeMetadata(MountingStep.MEASURE) as MeasureModel).shaft

    // Keyed on Unit, so this runs once when the screen enters composition and not on each
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadComposition(mountingComposition)
    }

    val unit = viewModel.unitStorage.lengthAbbreviation
    // Editable only while the report is being edited and the position isn't completed yet
    val editingEnabled =
        (currentPosition.activeMetadata(MountingStep.MEASURE)?.hasUserCompletedPosition() != true) &&
                (reportState == ReportState.EDIT)

    Scaffold(
        topBar = {
            BAAppBar(
                title = stringResource(id = R.string.shaft_measurements),
                onBack = { destinationsNavigator.navigateUp() })
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(top = innerPadding.calculateTopPadding())
                .padding(top = dimensionResource(id = R.dimen.spacing_normal))
                .padding(horizontal = dimensionResource(id = R.dimen.spacing_normal)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ViewReportActionLayout(
                modifier = Modifier
                    .padding(bottom = dimensionResource(id = R.dimen.spacing_normal))
            )

            // Both validity flags are recomputed over every position and line on each
            // recomposition, so the header reflects the latest typed value at once.
            HeaderSummaryCard(
                bearingPosition = currentPosition,
                shouldShowEditButton = editingEnabled,
                editButtonCallback = {
                    editInstructionPressed(mountingComposition, destinationsNavigator, viewModel)
                },
                content = {
                    TaperedInstructionContent(
                        lengthAbbreviation = unit,
                        type = currentShaftModel.type.getTitle(),
                        innerDiameter = currentShaftModel.tapered.dimensions.innerDiameter,
                        widthB = currentShaftModel.tapered.dimensions.widthB,
                        widthG = currentShaftModel.tapered.dimensions.widthG,
                        maxDigitsAfterPeriod = viewModel.unitStorage.maxDigitsAfterDecimal,
                        mTolearanceMin = taperedShaftValues.value?.toleranceLow,
                        mTolearanceMax = taperedShaftValues.value?.toleranceHigh,
                        dmbTolearanceMin = taperedShaftValues.value?.deltaToleranceLow,
                        dmbTolearanceMax = taperedShaftValues.value?.deltaToleranceHigh,
                        isMToleranceValid = calculateMToleranceValidity(
                            shaftModel = currentShaftModel,
                            viewModel = viewModel,
                            taperedShaftValues = taperedShaftValues,
                            unitStorage = viewModel.unitStorage
                        ),
                        isMBToleranceValid = calculateMBToleranceValidity(
                            shaftModel = currentShaftModel,
                            viewModel = viewModel,
                            taperedShaftValues = taperedShaftValues
                        )
                    )
                }
            )

            // Only this inner column scrolls; the action layout and summary header above it stay
            // fixed at the top.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberFocusableScrollState())
                    .padding(bottom = dimensionResource(R.dimen.spacing_extra_large)),
            ) {
                Image(
                    modifier = Modifier
                        .padding(vertical = dimensionResource(id = R.dimen.spacing_extra_large))
                        .fillMaxWidth(),
                    painter = painterResource(id = R.drawable.ic_measurement_tapered_shaft),
                    contentDescription = "ic_measurement_tapered_shaft"
                )

                Column(
                    modifier = Modifier
                        .padding(bottom = dimensionResource(id = R.dimen.spacing_small)),
                    verticalArrangement = Arrangement.spacedBy(
                        dimensionResource(
                            id = R.dimen.spacing_small
                        )
                    ),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Each measured position gets two cards, the bc input and then the table of
                    // m/m1 lines. The label is one-based, so index 0 shows as the position string
                    // followed by 1.
                    currentShaftModel.tapered.measurements.positions.forEachIndexed { positionIndex, position ->
                        CardLayout(
                            label = "${stringResource(id = R.string.position)} ${positionIndex + 1}",
                            enabled = editingEnabled
                        ) {
                            Row(
                                modifier = Modifier
                                    .padding(start = dimensionResource(id = R.dimen.spacing_small))
                                    .padding(vertical = dimensionResource(id = R.dimen.spacing_very_tiny))
                                    .fillMaxWidth(),
                                horizontalArrangement = Arrangement.Absolute.SpaceAround,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                TaperedLabel(
                                    lengthAbbrev = unit,
                                    enabled = editingEnabled,
                                )
                                // A value that is not a Number becomes null through the safe cast,
                                // so non-numeric input clears bc instead of keeping the old value.
                                DecimalInput(
                                    modifier = Modifier.height(dimensionResource(id = R.dimen.shaft_grid_row_height)),
                                    input = position.bc,
                                    textStyle = LocalTextStyle.current.copy(textAlign = TextAlign.End),
                                    enabled = editingEnabled,
                                    onInputChange = { onBcChange(mountingComposition, positionIndex, (it as? Number)?.toDouble()) },
                                    unitStorage = viewModel.unitStorage
                                )
                            }
                        }

                        CardLayout(
                            headerContent = {
                                TaperedHeaderRow(
                                    modifier = Modifier
                                        .padding(bottom = dimensionResource(id = R.dimen.spacing_quarter)),
                                    lengthAbbrev = unit,
                                )
                            },
                            enabled = editingEnabled
                        ) {
                            // The per-line checks here use the same MeasurementUtils calls as
                            // calculateMToleranceValidity and calculateMBToleranceValidity. That
                            // keeps the row highlights and the header flags in agreement for the
                            // same data.
                            position.lines.forEachIndexed { lineIndex, line ->
                                val mError = MeasurementUtils.checkMToleranceInvalidity(
                                    value = line.m,
                                    taperedShaftValues = taperedShaftValues.value,
                                    boreDiameter = currentShaftModel.tapered.dimensions.innerDiameter.truncated(
                                        viewModel.unitStorage
                                    ),
                                    unitStorage = viewModel.unitStorage
                                )
                                // m1 is passed as p; with m and the two widths it gives the delta
                                // the row shows, and this call flags whether that delta is out of
                                // tolerance.
                                val mbError = MeasurementUtils.checkMBToleranceInvalidity(
                                    independentW = currentShaftModel.tapered.dimensions.widthB,
                                    independentG = currentShaftModel.tapered.dimensions.widthG,
                                    m = line.m,
                                    p = line.m1,
                                    taperedShaftValues = taperedShaftValues.value,
                                    unitStorage = viewModel.unitStorage
                                )
                                // deltaMB is derived and not stored; it is recomputed from widthB,
                                // widthG, m and m1 on every recomposition. The m and m1 callbacks
                                // write back through the indices of this loop.
                                TaperedRow(
                                    line = line,
                                    deltaMB = MeasurementUtils.calculateMb(
                                        independentW = currentShaftModel.tapered.dimensions.widthB,
                                        independentG = currentShaftModel.tapered.dimensions.widthG,
                                        m = line.m,
                                        p = line.m1,
                                        unitStorage = viewModel.unitStorage
                                    ),
                                    enabled = editingEnabled,
                                    unitStorage = viewModel.unitStorage,
                                    onMChange = { onMChange(mountingComposition, positionIndex, lineIndex, it) },
                                    onM1Change = { onM1Change(mountingComposition, positionIndex, lineIndex, it) },
                                    isErrorLeft = mError,
                                    isErrorCalculatedValue = mbError
                                )

                                // Draws dividers only between lines: with three lines, one follows
                                // index 0 and one follows index 1, and none follows the last line.
                                if (lineIndex < position.lines.size - 1) {
                                    BADivider()
                                }
                            }
                        }
                    }
                }

                // A null note is shown as an empty string, and the placeholder appears only while
                // the form is editable.
                NotesItem(
                    label = stringResource(R.string.create_report_notes_section_title),
                    input = currentShaftModel.tapered.measurements.notes ?: "",
                    placeholder = if (editingEnabled) stringResource(R.string.note_placeholder) else null,
                    enabled = editingEnabled,
                    onInputChange = { notes ->
                        mountingComposition.updateShaft { val shaft = this
                            // Writes the note straight into the shaft model inside updateShaft,
                            // the same way the numeric helpers below do.
                            shaft.tapered.measurements.notes = notes
                        }
                    },
                )

            }
        }
    }
}

/**
 * Sets m on one line of one position. Index and lineIndex come from the forEachIndexed loops over
 * the same model, so they match the rows on screen at the time the change is made.
 */
internal fun onMChange(
    mountingComposition: MountingCompositionLocal,
    index: Int,
    lineIndex: Int,
    m: Double?
) {
    // The receiver of the updateShaft block is renamed shaft; all changes happen inside this block
    // rather than on a model copy held by the screen.
    mountingComposition.updateShaft { val shaft = this
        val position = shaft.tapered.measurements.positions[index]
        position.lines[lineIndex].m = m
    }
}

/**
 * Same path as onMChange, but writes m1, the value that checkMBToleranceInvalidity and calculateMb
 * receive as p.
 */
internal fun onM1Change(
    mountingComposition: MountingCompositionLocal,
    index: Int,
    lineIndex: Int,
    m1: Double?
) {
    mountingComposition.updateShaft { val shaft = this
        val position = shaft.tapered.measurements.positions[index]
        position.lines[lineIndex].m1 = m1
    }
}

/**
 * Sets bc at the position level; unlike m and m1 there is no line index, because each position has
 * a single bc value.
 */
internal fun onBcChange(
    mountingComposition: MountingCompositionLocal,
    index: Int,
    bc: Double?
) {
    mountingComposition.updateShaft { val shaft = this
        val position = shaft.tapered.measurements.positions[index]
        position.bc = bc
    }
}

/**
 * Flattens the invalidity flag of every line in every position into one list and reports true only
 * when none is set. For example, flags [false, true, false] give false, and a shaft with no
 * positions or no lines gives true. The bore diameter is truncated with the unitStorage parameter,
 * while the check itself uses the view model's storage; the screen passes the same object for
 * both.
 */
internal fun calculateMToleranceValidity(
    shaftModel: ShaftModel,
    viewModel: ShaftMeasurementsViewModel,
    taperedShaftValues: State<TaperedShaftValues?>,
    unitStorage: UnitStorage
): Boolean {
    val positions = shaftModel.tapered.measurements.positions
    val tempValidityList = arrayListOf<Boolean>()
    positions.forEach { position ->
        tempValidityList.addAll(
            position.lines.map {
                MeasurementUtils.checkMToleranceInvalidity(
                    value = it.m,
                    taperedShaftValues = taperedShaftValues.value,
                    boreDiameter = shaftModel.tapered.dimensions.innerDiameter.truncated(
                        unitStorage
                    ),
                    unitStorage = viewModel.unitStorage
                )
            }
        )
    }
    // The check functions return true for an invalid value, so the result is negated: true here
    // means every line is within tolerance.
    return !tempValidityList.contains(true)
}

/**
 * Follows the same pattern as calculateMToleranceValidity, but checks the derived delta from
 * widthB, widthG, m and m1 for each line. It returns true only when no line is flagged, which
 * includes the case of no lines at all.
 */
internal fun calculateMBToleranceValidity(
    shaftModel: ShaftModel,
    viewModel: ShaftMeasurementsViewModel,
    taperedShaftValues: State<TaperedShaftValues?>
): Boolean {
    val positions = shaftModel.tapered.measurements.positions
    val tempValidityList = arrayListOf<Boolean>()
    positions.forEach { position ->
        tempValidityList.addAll(
            position.lines.map {
                MeasurementUtils.checkMBToleranceInvalidity(
                    independentW = shaftModel.tapered.dimensions.widthB,
                    independentG = shaftModel.tapered.dimensions.widthG,
                    m = it.m,
                    p = it.m1,
                    taperedShaftValues = taperedShaftValues.value,
                    unitStorage = viewModel.unitStorage
                )
            }
        )
    }
    // Negated for the same reason as above: a single flagged line anywhere makes the header show
    // the delta tolerance as invalid.
    return !tempValidityList.contains(true)
}

/**
 * Reached only from the header's edit button, which is shown only while editingEnabled holds.
 */
private fun editInstructionPressed(
    composition: MountingCompositionLocal,
    navigator: DestinationsNavigator,
    viewModel: ShaftMeasurementsViewModel
) {
    composition.updateShaft { val shaft = this
        // Clearing this flag marks the shaft dimensions as needing entry again before the user
        // moves on to the dimensions screen.
        shaft.dimensionsFilled = false
    }
    // Logs the edit action with the shaft measurement page as its page parameter.
    Firebase.analytics.logEvent("report_edit_measure_position") {
        param("page", Constants.Companion.Params.Page.MEASURE_SHAFT.value)
    }
    // Pops this screen before navigating, so the dimensions destination replaces it on the back
    // stack instead of sitting on top of it. That destination takes the view model's
    // measurementType as its argument.
    navigator.popBackStack()
    navigator.navigate(HousingCylindricalDimensionsDestination(viewModel.measurementType))
}
