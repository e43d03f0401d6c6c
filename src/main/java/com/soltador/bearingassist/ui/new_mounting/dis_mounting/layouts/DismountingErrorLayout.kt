/*
 * Chooses one of three placeholders from the prognosis flag and the view state; each description
 * names the bearing designation. The callbacks only open the filters or the instructions again,
 * and which retry is offered depends on what failed.
 */
package com.soltador.bearingassist.ui.new_mounting.dis_mounting.layouts

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.tbd.ReportState
import com.soltador.bearingassist.ui.new_mounting.dis_mounting.DisMountingViewState
import com.soltador.bearingassist.ui.shared.InformationLayout

/**
 * Placeholder shown instead of the filters or the instructions when they could not be loaded, or
 * when the position was completed without choosing filters. The retry actions are offered only
 * while the report can be edited.
 */
@Composable
fun DismountingErrorLayout(
    modifier: Modifier = Modifier,
    state: DisMountingViewState,
    reportState: ReportState,
    bearingDesignation: String,
    isPrognosisError: Boolean,
    onOpenFilters: () -> Unit,
    onViewInstructions: () -> Unit,
) {
    // Any report state other than EDIT gives null action labels below.
    val editable = reportState == ReportState.EDIT
    // Order matters: a prognosis error wins over any failed state, and when nothing matches, no
    // layout is drawn.
    when {
        // No action is passed here, whatever the report state.
        isPrognosisError -> InformationLayout(
            modifier = modifier,
            icon = Icons.Outlined.Info,
            title = stringResource(R.string.filters_placeholder_missing_title),
            description = stringResource(R.string.filters_placeholder_missing_description, bearingDesignation),
        )

        // A failed filter load offers one retry, which reopens the filters.
        state == DisMountingViewState.FILTERS_FAILED -> InformationLayout(
            modifier = modifier,
            icon = Icons.Outlined.Info,
            title = stringResource(R.string.filters_placeholder_error_title),
            description = stringResource(R.string.filters_placeholder_error_description, bearingDesignation),
            actionLabel = if (editable) stringResource(R.string.button_try_again) else null,
            actionTestId = "btn_retry_filters",
            action = onOpenFilters,
        )

        // A failed instruction load offers two actions: retry the instructions, or open the
        // filters instead.
        state == DisMountingViewState.INSTRUCTIONS_FAILED -> InformationLayout(
            modifier = modifier,
            icon = Icons.Outlined.Info,
            title = stringResource(R.string.instructions_placeholder_error_title),
            description = stringResource(R.string.instructions_placeholder_error_description, bearingDesignation),
            actionLabel = if (editable) stringResource(R.string.button_try_again) else null,
            actionTestId = "btn_retry_instructions",
            action = onViewInstructions,
            actionSecondaryLabel = if (editable) stringResource(R.string.filter) else null,
            actionSecondaryTestId = "btn_open_filters",
            actionSecondary = onOpenFilters,
        )
    }
}
