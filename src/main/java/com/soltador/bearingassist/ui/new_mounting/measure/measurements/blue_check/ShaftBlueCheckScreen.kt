/*
 * Shows and edits the shaft blue-check measurement for the currently selected bearing position.
 * The screen reads report state, data model and selected index from the mounting composition
 * local, picks the position, and pulls the blue-check data out of that position's MEASURE
 * metadata. Each line's percentage input and the notes field write back only through
 * updateBlueCheck, so the screen keeps no copy of the values. Editing is allowed only while the
 * report is in EDIT and the position is not yet completed.
 */
package com.soltador.bearingassist.ui.new_mounting.measure.measurements.blue_check

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootNavGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.tbd.MeasureModel
import com.soltador.bearingassist.model.tbd.ReportState
import com.soltador.bearingassist.model.view.MountingStep
import com.soltador.bearingassist.ui.main.localMountingComposition
import com.soltador.bearingassist.ui.new_mounting.dis_mounting.layouts.HeaderSummaryCard
import com.soltador.bearingassist.ui.shared.BAAppBar
import com.soltador.bearingassist.ui.shared.CardLayout
import com.soltador.bearingassist.ui.shared.DecimalInput
import com.soltador.bearingassist.ui.shared.NotesItem
import com.soltador.bearingassist.ui.shared.action_layout.variants.ViewReportActionLayout
import com.soltador.bearingassist.util.Constants
import com.soltador.bearingassist.util.calculateValidity
import com.soltador.bearingassist.ui.shared.rememberFocusableScrollState

@RootNavGraph(start = false)
@Destination()
@Composable
fun ShaftBlueCheckScreen(
    destinationsNavigator: DestinationsNavigator,
) {
    // The composition local must be provided higher in the tree; every read and write on this
    // screen goes through it.
    val mountingComposable = localMountingComposition.current
    // collectAsStateWithLifecycle recomposes on each emission only while the lifecycle is at least
    // STARTED.
    val reportState by mountingComposable.reportState.collectAsStateWithLifecycle()
    val dataModel by mountingComposable.dataModel.collectAsStateWithLifecycle()
    val selectedPositionIndex by mountingComposable.selectedPositionIndex.collectAsStateWithLifecycle()
    // This is recomputed on every recomposition, so changing selectedPositionIndex switches the
    // whole screen to another position.
    val position =
        dataModel.getCurrentBearingPositionByIndex(selectedPositionIndex)
    // The MEASURE metadata must be a MeasureModel; the plain cast throws on null or on any other
    // type.
    val blueCheck = (position.activeMetadata(MountingStep.MEASURE) as MeasureModel).blueCheck

    val viewModel = hiltViewModel<ShaftBlueCheckViewModel>()
    // Comparing with != true makes a missing metadata object count as not completed. For example,
    // null metadata with ReportState.EDIT gives enabled = true, while a completed position in EDIT
    // gives false.
    val enabled = position.activeMetadata(MountingStep.MEASURE)?.hasUserCompletedPosition() != true && reportState == ReportState.EDIT


    // Only the top inset from contentPadding is applied; the column adds its own normal spacing on
    // all sides.
    Scaffold(
        topBar = {
            BAAppBar(
                title = stringResource(id = R.string.shaft_blue_check),
                onBack = destinationsNavigator::navigateUp
            )
        },
        content = { contentPadding ->
            Column(
                modifier = Modifier
                    .padding(top = contentPadding.calculateTopPadding())
                    .verticalScroll(rememberFocusableScrollState())
                    .padding(dimensionResource(id = R.dimen.spacing_normal)),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_normal))
            ) {
                ViewReportActionLayout()

                HeaderSummaryCard(bearingPosition = position)

                BlueCheckInstructions()

                // The same enabled flag locks both the card and each input inside it.
                CardLayout(
                    label = stringResource(id = R.string.instructions_measurements),
                    enabled = enabled,
                    content = {
                        blueCheck.lines.forEachIndexed { index, line ->
                            DecimalInput(
                                label = stringResource(id = R.string.line) + " ${line.letter} (%)",
                                input = line.value,
                                allowNegatives = false,
                                lastElement = index >= blueCheck.lines.size - 1,
                                enabled = enabled,
                                // Accepted range for each line: 80 to 100 %
                                errorValidation = {
                                    it?.toString()?.toDoubleOrNull().calculateValidity(
                                        Constants.SHAFT_BLUE_CHECK_MIN_THRESHOLD,
                                        Constants.SHAFT_BLUE_CHECK_MAX_THRESHOLD
                                    )
                                },
                                unitStorage = viewModel.unitStorage,
                                onInputChange = { newValue ->
                                    mountingComposable.updateBlueCheck {
                                        // index comes from forEachIndexed, so each input writes to
                                        // its own line. The cast expects DecimalInput to emit a
                                        // Double or null.
                                        lines[index].value = newValue as Double?
                                    }
                                }
                            )
                        }
                    }
                )
                // A null note is shown as an empty string. The placeholder is dropped when editing
                // is locked, so a read-only report shows no hint text.
                NotesItem(
                    modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.spacing_half)),
                    label = stringResource(id = R.string.create_report_notes_section_title),
                    input = blueCheck.notes.orEmpty(),
                    placeholder = if(enabled) stringResource(id = R.string.note_placeholder) else null,
                    enabled = enabled,
                    onInputChange = { newNote ->
                        mountingComposable.updateBlueCheck {
                            // Assigning inside updateBlueCheck, rather than on blueCheck, sends
                            // the change back through the composition local.
                            notes = newNote
                        }
                    }
                )
            }
        }
    )
}


@Composable
fun BlueCheckInstructions() {
    // This card takes no parameters, so it does not react to enabled or to the selected position.
    CardLayout(
        modifier = Modifier.fillMaxWidth(),
        content = {

        }
    )
}
