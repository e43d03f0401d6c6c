/*
 * Offers an edit action while a report is being viewed, reading report state, user id and data
 * model from the mounting composition supplied through a composition local. Tapping the button
 * writes EDIT into the shared reportState and logs an analytics event, and once the state leaves
 * VIEW, this function emits nothing.
 */
package com.soltador.bearingassist.ui.shared.action_layout.variants

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.tbd.ReportState
import com.soltador.bearingassist.ui.main.localMountingComposition
import com.soltador.bearingassist.ui.shared.action_layout.ActionLayout

@Composable
fun ViewReportActionLayout(
    modifier: Modifier = Modifier
) {
    val mountingComposition = localMountingComposition.current

    // The flows are only collected while the lifecycle is at least STARTED, so the values track
    // the current screen.
    val reportState by mountingComposition.reportState.collectAsStateWithLifecycle()

    val userId by mountingComposition.userId.collectAsStateWithLifecycle()
    val dataModel by mountingComposition.dataModel.collectAsStateWithLifecycle()

    // Editing is only offered to users listed in the report's edit permissions
    val enabled = dataModel.information.shareOptions.editPermissions.contains(userId)

    // For example, a user id missing from editPermissions gets the no-permissions title.
    val label = if (enabled) {
        stringResource(R.string.selected_team_members_can_edit)
    } else {
        stringResource(R.string.view_state_action_no_permissions_title)
    }

    // Setting the shared flow to EDIT recomposes this function with a non-VIEW state, which
    // removes the layout.
    val onClick: (() -> Unit) = {
        mountingComposition.reportState.value = ReportState.EDIT
        Firebase.analytics.logEvent("edit_report", null)
    }

    if (reportState == ReportState.VIEW) {
        // Without permission, the button icon, button label and onClick are all passed as null.
        ActionLayout(
            modifier = modifier,
            leadingIcon = ImageVector.vectorResource(R.drawable.ic_members_small),
            label = label,
            buttonIcon = if (enabled) ImageVector.vectorResource(R.drawable.ic_edit_outline) else null,
            buttonLabel = if (enabled) stringResource(R.string.view_state_action_label_button) else null,
            onClick = if (enabled) onClick else null
        )
    }
}
