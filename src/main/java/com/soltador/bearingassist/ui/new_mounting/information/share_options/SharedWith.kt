/*
 * Renders the share-options screen for a mounting, with a team picker, a view-permission radio
 * group and a member checklist for edit permissions. The mounting data model and report state come
 * from the composition local and are collected as lifecycle-aware state, so the screen recomposes
 * when either changes. User choices go to the NewMountingViewModel scoped to the passed
 * ViewModelStoreOwner, so any screen using the same owner gets the same instance. Whether the
 * report is in EDIT state decides which controls are enabled and which hint texts appear. Choosing
 * a view permission updates both the view model and the data model's shared flag.
 */
package com.soltador.bearingassist.ui.new_mounting.information.share_options

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.tbd.MountingInformation
import com.soltador.bearingassist.model.tbd.ReportState
import com.soltador.bearingassist.ui.main.LocalMountingComposition
import com.soltador.bearingassist.ui.new_mounting.NewMountingViewModel
import com.soltador.bearingassist.ui.shared.BAAppBar
import com.soltador.bearingassist.ui.shared.BAChecklist
import com.soltador.bearingassist.ui.shared.BARadioGroup
import com.soltador.bearingassist.ui.shared.CardLayout
import com.soltador.bearingassist.ui.shared.rememberFocusableScrollState
import com.soltador.bearingassist.ui.shared.action_layout.variants.ViewReportActionLayout
import com.soltador.bearingassist.ui.shared.picker.BAPicker
import com.soltador.bearingassist.ui.shared.picker.PickerType
import com.soltador.bearingassist.ui.theme.greyDarkest
import com.soltador.bearingassist.util.getMembersText

@Composable
fun SharedWithScreen(viewModelStoreOwner: ViewModelStoreOwner, destinationsNavigator: DestinationsNavigator) {

    // Passed to getMembersText to build the team card's member-count description.
    val context = LocalContext.current

    val mountingCompositionData = LocalMountingComposition.current
    // Scoping to the given owner rather than this destination is what lets selections made here be
    // seen by other screens of the same flow.
    val mountingViewModel = hiltViewModel<NewMountingViewModel>(viewModelStoreOwner)

    val dataModel by mountingCompositionData.dataModel.collectAsStateWithLifecycle()
    val shareOptions: MountingInformation.ShareOptions = dataModel.information.shareOptions

    val reportState by mountingCompositionData.reportState.collectAsStateWithLifecycle()
    // Every enabled flag and every hint text below derives from this one comparison.
    val isEditState = reportState == ReportState.EDIT

    // A mounting without an id can always change its view permissions
    val viewPermissionsEnabled = dataModel.id == null || !shareOptions.locked && isEditState

    // The view model is updated first, then the data model's shared flag. Index 0 means not
    // shared, and any other index means shared. For example, picking option 1 sets shared to true.
    val selectViewPermission = { index: Int ->
        mountingViewModel.setSelectedViewPermission(index)
        mountingCompositionData.updateDataModel {
            information.shareOptions.shared = index != 0
        }
    }

    // When no team matches the stored teamId, the result is null and the team card below is
    // omitted.
    val selectedTeam = mountingViewModel.getTeamById(dataModel.information.shareOptions.teamId)

    // The creator's text is captured only on first composition, because remember has no keys. It
    // is later compared against each member's text so the creator stays checked in the checklist.
    val creator = remember {
        mutableStateOf(mountingViewModel.getMembers().find { it.isCreator }?.text)
    }

    Scaffold(
        modifier = Modifier.semantics {testTagsAsResourceId = true},
        topBar = {
            BAAppBar(title = stringResource(R.string.share_options),
                onBack = { destinationsNavigator.popBackStack() }
            )
        }
    ) { safeArea ->

        Column(modifier = Modifier
            .verticalScroll(rememberFocusableScrollState())
            .background(MaterialTheme.colorScheme.background)
            .padding(top = safeArea.calculateTopPadding())
            .padding(dimensionResource(R.dimen.spacing_normal)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_small)),
            horizontalAlignment = Alignment.Start
        ) {

            ViewReportActionLayout()

            if (selectedTeam != null) {

                CardLayout(
                    label = stringResource(R.string.report_details_team_label)
                ) {

                    // In EDIT state with an asset attached, the picker is enabled but not
                    // interactable. Outside EDIT state it is interactable but disabled. Its
                    // selected index comes from the view model's lookup of the current team.
                    BAPicker(type = PickerType.BOTTOM_SHEET_DETAILED,
                        label = selectedTeam.label,
                        description = selectedTeam.members.size.getMembersText(context),
                        icon = ImageVector.vectorResource(R.drawable.ic_people),
                        enabled = isEditState,
                        options = mountingViewModel.getTeams().map { it.label },
                        selectedIndex = mountingViewModel.getTeamIndex(selectedTeam),
                        onSelect = mountingViewModel::setSelectedTeamByIndex,
                        dropdownLabelOverride = stringResource(R.string.select_team),
                        interactable = (dataModel.asset == null || !isEditState)
                    )
                }
            }

            // This hint appears exactly when the picker above is enabled but not interactable,
            // which is an attached asset in EDIT state.
            if (dataModel.asset != null) {
                if (isEditState) {
                    Text(modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_quarter)),
                        text = stringResource(R.string.disabled_team_picker_info),
                        color = greyDarkest,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Medium),
                    )
                }
            }

            CardLayout(
                label = stringResource(R.string.view_permissions)
            ) {

                // The selection is read back from the view model rather than the data model, so
                // selectViewPermission must keep both in step.
                BARadioGroup(radioOptions = mountingViewModel.viewPermissionKinds,
                    selectedOption = mountingViewModel.getSelectedViewPermission(),
                    enabled = viewPermissionsEnabled,
                    onOptionSelected = selectViewPermission
                )
            }

            // Shown in EDIT state only, alongside the enabled checklist below.
            if (isEditState) {
                Text(modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_quarter)),
                    text = stringResource(R.string.edit_permissions_disclaimer),
                    color = greyDarkest,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Medium),
                )
            }

            CardLayout(
                modifier = Modifier.padding(bottom = dimensionResource(R.dimen.spacing_half)),
                label = stringResource(R.string.edit_permissions)
            ) {

                // getMembers is called three times here, and the labels, selected indices and
                // fixed indices are matched by position. The member list therefore has to keep the
                // same order across these calls. A member is selected if checked or if its text
                // equals the remembered creator. The creator and the logged-in user are fixed
                // options, and the logged-in user's label gets a lowercased "you" suffix.
                BAChecklist(options = mountingViewModel.getMembers().map { it.member.name +
                        (if (it.isLoggedInUser) " (${stringResource(R.string.you).lowercase()})" else "")},
                    selectAllLabel = stringResource(R.string.share_options_option_all_team_members),
                    selected = mountingViewModel.getMembers()
                        .mapIndexedNotNull { index, member -> if (member.checked || member.text == creator.value) index else null }.toSet(),
                    fixedOptions = mountingViewModel.getMembers()
                        .mapIndexedNotNull { index, member -> if (member.isCreator || member.isLoggedInUser) index else null }.toSet(),
                    enabled = isEditState,
                    onSelect = mountingViewModel::checkedChanged
                )
            }
        }
    }
}
