/*
 * Shows one team's details: a picker summarising its label and member count, a card listing every
 * member, a button that makes the team the default, and a dialog for inviting a member by email.
 * All reads and writes go through a Hilt-provided TeamDetailsViewModel, while the team itself
 * comes in as a parameter and is rendered as passed. Whether the dialog is shown lives in local
 * remembered state, set by the card's add action and cleared on keyboard Done. Setting the default
 * ends the hosting activity with a result, and back either pops the navigator or finishes the
 * activity.
 */
package com.soltador.bearingassist.ui.manage_teams.team_details

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.api.Team
import com.soltador.bearingassist.ui.shared.BAAlertDialog
import com.soltador.bearingassist.ui.shared.BAAppBar
import com.soltador.bearingassist.ui.shared.BAButton
import com.soltador.bearingassist.ui.shared.CardLayout
import com.soltador.bearingassist.ui.shared.TeamItemLayout
import com.soltador.bearingassist.ui.shared.TeamItemLayoutType
import com.soltador.bearingassist.ui.shared.picker.BAPicker
import com.soltador.bearingassist.ui.shared.picker.PickerType
import com.soltador.bearingassist.ui.shared.rememberFocusableScrollState
import com.soltador.bearingassist.ui.theme.SKFBlack
import com.soltador.bearingassist.util.getMembersText

/**
 * The opt-in is required by testTagsAsResourceId, which the Scaffold's semantics modifier sets.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TeamDetailsScreen(
    team: Team,
    navigator: DestinationsNavigator? = null
) {
    // hiltViewModel ties the model to the current ViewModelStoreOwner, so the same instance
    // survives recomposition and configuration changes.
    val model = hiltViewModel<TeamDetailsViewModel>()
    // Both the set-default and back paths cast this context to Activity, so the screen must be
    // hosted directly in an Activity or those casts throw.
    val context = LocalContext.current
    // Held in a state object rather than a plain Boolean so that flipping it recomposes the screen
    // and shows or hides the dialog.
    val isOpenDialog = remember { mutableStateOf(false) }
    // The model update runs first, then the caller receives RESULT_OK with the boolean extra set
    // to true.
    val onSetDefaultTeamClick: () -> Unit = {
        model.setDefaultTeam(team.id)
        // Hand the refresh flag back to the calling activity and close this screen
        (context as Activity).run {
            setResult(
                Activity.RESULT_OK,
                Intent().putExtra(
                    "RESULT_EXTRA_REFRESH_APP", true
                )
            )
            // setResult has to come before finish, because a result set after the activity
            // finishes is not delivered.
            finish()
        }
    }
    Scaffold(modifier = Modifier.semantics { testTagsAsResourceId = true }, topBar = {
        BAAppBar(title = stringResource(R.string.team_details_pagetitle), onBack = {
            if (navigator != null) {
                // The navigator defaults to null, so the screen can run without one; in that case
                // back closes the hosting activity instead.
                navigator.navigateUp()
            } else {
                (context as Activity).finish()
            }
        })
    }, content = { paddingValues ->
        Column(
            modifier = Modifier
                .padding(top = paddingValues.calculateTopPadding())
                .padding(dimensionResource(id = R.dimen.spacing_normal))
                .verticalScroll(rememberFocusableScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The value text is built from the member count, so a team with 3 members passes 3 to
            // getMembersText; no click handler is supplied.
            BAPicker(
                modifier = Modifier.padding(
                    bottom = dimensionResource(id = R.dimen.spacing_normal)
                ),
                label = team.label,
                value = team.members.size.getMembersText(context),
                icon = ImageVector.vectorResource(id = R.drawable.ic_people),
                type = PickerType.BOTTOM_SHEET_DETAILED
            )
            // The first character of the members string is title-cased for the label, and the add
            // lambda is remembered with the state object as its key, so the same lambda is reused
            // across recompositions. Members appear in list order, and every row except the last
            // gets a divider: with 3 members, rows 0 and 1 have one and row 2 does not. An empty
            // list renders no rows.
            CardLayout(
                modifier = Modifier.padding(
                    vertical = dimensionResource(
                        id = R.dimen.spacing_half
                    )
                ),
                label = stringResource(R.string.members).replaceFirstChar(Char::titlecase),
                onAddNewLabel = stringResource(R.string.teams_list_button_invite_members),
                onAddNewClick = remember(isOpenDialog) { { isOpenDialog.value = true } },
                content = {
                    team.members.onEachIndexed { index, member ->
                        TeamItemLayout(
                            title = member.name,
                            description = member.email,
                            teamItemLayoutType = TeamItemLayoutType.MEMBER,
                            shouldHaveDivider = index < team.members.size - 1
                        )
                    }
                }
            )
            // The button appears only while the model reports that this team is not already the
            // default.
            if (!model.isDefaultTeam(team.id)) {
                BAButton(
                    modifier = Modifier.padding(top = dimensionResource(id = R.dimen.spacing_half)),
                    label = stringResource(R.string.teams_list_button_set_default),
                    onClick = onSetDefaultTeamClick
                )
            }
            // The dialog is composed only while the flag is true and leaves composition as soon as
            // it turns false.
            if (isOpenDialog.value) {
                // The confirm state comes from isEmailValid, and the shared isOpenDialog is passed
                // in so the dialog can change it. Cancel clears the draft email.
                BAAlertDialog(
                    dialogTitle = stringResource(R.string.team_details_invite_member_dialog_title),
                    dialogContent = {
                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(R.string.team_details_invite_member_dialog_message),
                                color = SKFBlack,
                                style = MaterialTheme.typography.bodyLarge
                            )
                            // This is a controlled field: it shows model.emailToInvite and writes
                            // every edit back, so the draft lives in the model and survives
                            // recomposition.
                            OutlinedTextField(
                                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.spacing_normal)),
                                value = model.emailToInvite, onValueChange = { email ->
                                    model.emailToInvite = email
                                },
                                label = { Text(text = stringResource(id = R.string.email)) },
                                singleLine = true,
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Email,
                                    imeAction = ImeAction.Done
                                ),
                                keyboardActions = KeyboardActions(onDone = {
                                    if (model.isEmailValid) {
                                        // The Done key invites only when the email is valid and
                                        // then closes the dialog itself; unlike dismissAction, it
                                        // leaves emailToInvite as it was typed.
                                        model.inviteTeamMember(teamId = team.id)
                                        isOpenDialog.value = false
                                    }
                                }))
                        }
                    },
                    dialogConfirm = model.isEmailValid,
                    dialogConfirmText = stringResource(R.string.team_details_invite_member_dialog_positive_button),
                    dialogDismissText = stringResource(R.string.cancel),
                    isOpenDialog = isOpenDialog,
                    confirmAction = {
                        model.inviteTeamMember(teamId = team.id)
                    },
                    dismissAction = {
                        model.emailToInvite = ""
                    })
            }
        }
    })
}
