/*
 * Shows a scrollable screen of four text fields for the notes in a report's information section.
 * Values come from the data model of the shared mounting context, and each edit is written back
 * through that context's updateDataModel. The fields can only be edited while the report state is
 * EDIT. The app bar's back action pops the navigation back stack.
 */
package com.soltador.bearingassist.ui.new_mounting.information.notes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.tbd.ReportState
import com.soltador.bearingassist.ui.main.LocalMountingComposition
import com.soltador.bearingassist.ui.shared.BAAppBar
import com.soltador.bearingassist.ui.shared.rememberFocusableScrollState
import com.soltador.bearingassist.ui.shared.NotesItem
import com.soltador.bearingassist.ui.shared.action_layout.variants.ViewReportActionLayout

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun NotesScreen(destinationsNavigator: DestinationsNavigator) {
    val context = LocalMountingComposition.current
    // collectAsStateWithLifecycle collects the flow only while the lifecycle is at least STARTED,
    // and each new model value recomposes this screen with fresh field inputs.
    val dataModel = context.dataModel.collectAsStateWithLifecycle().value
    val notesState = dataModel.information.informationNotes
    // Any report state other than EDIT yields false, so every field below is shown disabled.
    val isEditState = context.reportState.collectAsStateWithLifecycle().value == ReportState.EDIT

    Scaffold(
        modifier = Modifier.semantics {
            // Exposes Compose test tags as resource ids so UI Automator style tests can find these
            // elements.
            testTagsAsResourceId = true
        },
        topBar = {
            BAAppBar(
                title = stringResource(R.string.create_report_notes_section_title),
                onBack = { destinationsNavigator.popBackStack() }
            )
        }
    ) { paddings ->
        val scrollState = rememberFocusableScrollState()

        // The padding is applied after verticalScroll, so it sits inside the scrolling content and
        // is not fixed to the viewport. The top gets the Scaffold inset for the app bar plus the
        // normal spacing. The bottom gets the normal spacing twice.
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .padding(top = paddings.calculateTopPadding())
                .padding(all = dimensionResource(id = R.dimen.spacing_normal))
                .padding(bottom = dimensionResource(id = R.dimen.spacing_normal)),
            verticalArrangement = Arrangement.spacedBy(
                space = dimensionResource(R.dimen.spacing_small)
            )
        ) {

            ViewReportActionLayout()

            NotesItem(
                label = stringResource(R.string.assignment_description),
                input = notesState.assignmentDescription,
                enabled = isEditState,
                onInputChange = {
                    context.updateDataModel {
                        // The lambda assigns the field on the model received as receiver instead
                        // of building a copy, and the other three fields follow the same pattern.
                        information.informationNotes.assignmentDescription = it
                    }
                }
            )

            NotesItem(
                label = stringResource(R.string.preparations),
                input = notesState.preparations,
                enabled = isEditState,
                onInputChange = {
                    context.updateDataModel {
                        information.informationNotes.preparations = it
                    }
                }
            )

            NotesItem(
                label = stringResource(R.string.execution),
                input = notesState.execution,
                enabled = isEditState,
                onInputChange = {
                    context.updateDataModel {
                        information.informationNotes.execution = it
                    }
                }
            )

            NotesItem(
                label = stringResource(R.string.observations_and_recommendations),
                input = notesState.observations,
                enabled = isEditState,
                onInputChange = {
                    context.updateDataModel {
                        // The observations field is labelled as observations and recommendations,
                        // but it stores only the observations property.
                        information.informationNotes.observations = it
                    }
                }
            )
        }
    }
}
