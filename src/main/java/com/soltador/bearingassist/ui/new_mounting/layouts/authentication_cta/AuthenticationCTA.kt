/*
 * Shows a call-to-action card whose content depends on the state collected from
 * AuthenticationCTAViewModel. In the LOGGED_OUT state it offers sign-up and log-in buttons; in
 * UNAUTHENTICATED it offers a single create-team button; in any other state it renders nothing.
 * Each button launches its activity through the hosting MainActivity's
 * authenticationResultLauncher. Only the log-in button also logs an analytics event, tagged with
 * the caller's eventPage.
 */
package com.soltador.bearingassist.ui.new_mounting.layouts.authentication_cta

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.soltador.bearingassist.R
import com.soltador.bearingassist.scene.login.LoginActivity
import com.soltador.bearingassist.scene.register.RegisterActivity
import com.soltador.bearingassist.scene.team.create.CreateTeamActivity
import com.soltador.bearingassist.ui.main.MainActivity
import com.soltador.bearingassist.ui.shared.BAButton
import com.soltador.bearingassist.ui.shared.BAOutlinedButton
import com.soltador.bearingassist.ui.shared.CardLayout
import com.soltador.bearingassist.ui.theme.black
import com.soltador.bearingassist.ui.theme.white
import com.soltador.bearingassist.util.Constants

@Composable
fun AuthenticationCTA(
    modifier: Modifier = Modifier,
    eventPage: Constants.Companion.Params.Page
) {
    // The click lambdas cast this context to MainActivity, so the composable must run where
    // LocalContext is a MainActivity; anywhere else, a click throws ClassCastException.
    val context = LocalContext.current
    val viewModel = hiltViewModel<AuthenticationCTAViewModel>()
    // Because the state is collected with the lifecycle, each new state recomposes the card and
    // reruns the when below, which rebuilds the labels and actions.
    val state by viewModel.viewState.collectAsStateWithLifecycle()

    // These start as null. Every branch that reaches the card sets description, actionLabel and
    // action, so the !! uses below hold. Only LOGGED_OUT sets the secondary pair.
    var description: String? = null
    var actionLabel: String? = null
    var action: (() -> Unit)? = null
    var actionSecondaryLabel: String? = null
    var actionSecondary: (() -> Unit)? = null

    when (state) {
        AuthenticationCTAViewState.LOGGED_OUT -> {
            description = stringResource(id = R.string.sign_up_login_cta_description)
            actionLabel = stringResource(id = R.string.sign_up)
            action = {
                val intent = RegisterActivity.newIntent(context)
                (context as MainActivity).authenticationResultLauncher.launch(intent)
            }
            actionSecondaryLabel = stringResource(id = R.string.log_in)
            // The event is logged only after the log-in launch is handed to the launcher. The page
            // parameter comes from eventPage.value, and is_cta is the string "true", not a
            // boolean. The sign-up action logs no event.
            actionSecondary = {
                val intent = LoginActivity.newIntent(context)
                (context as MainActivity).authenticationResultLauncher.launch(intent)
                Firebase.analytics.logEvent(FirebaseAnalytics.Event.LOGIN) {
                    param("page", eventPage.value)
                    param("is_cta", "true")
                }
            }
        }

        // The secondary action stays null here, so the row below holds only the primary button,
        // and its weight of 1f gives it the full width.
        AuthenticationCTAViewState.UNAUTHENTICATED -> {
            description = stringResource(id = R.string.create_team_cta_description)
            actionLabel = stringResource(id = R.string.create_team_cta_action_label)
            action = {
                val intent = CreateTeamActivity.newIntent(context)
                (context as MainActivity).authenticationResultLauncher.launch(intent)
            }
        }

        // No call to action for any other state
        else -> return
    }

    CardLayout(modifier = modifier) {
        Column(
            modifier = Modifier
                .background(
                    color = white,
                    shape = MaterialTheme.shapes.large
                )
                .padding(
                    horizontal = dimensionResource(id = R.dimen.spacing_small),
                    vertical = dimensionResource(id = R.dimen.spacing_normal)
                )
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = description!!,
                style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Center,
                color = black
            )
            // With IntrinsicSize.Max height and fillMaxHeight on both buttons, the shorter button
            // stretches to match the taller one when a label wraps to more lines.
            Row(
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.spacing_normal))
                    .height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_half)),
                verticalAlignment = Alignment.Top
            ) {
                BAButton(
                    label = actionLabel!!,
                    onClick = action!!,
                    minHeight = dimensionResource(id = R.dimen.element_height_standard),
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                )

                // The secondary label is set in the same branch as actionSecondary, so the !! on
                // the label holds whenever this block runs.
                actionSecondary?.let {
                    BAOutlinedButton(
                        label = actionSecondaryLabel!!,
                        onClick = it,
                        minHeight = dimensionResource(id = R.dimen.element_height_standard),
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(),
                    )
                }
            }
        }
    }
}
