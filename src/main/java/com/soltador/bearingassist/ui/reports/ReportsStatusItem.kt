/*
 * Shows the reports page status panel. The current view state supplies the icon, title and
 * description resource ids for an information layout. When the state is ERROR_LOGGED_OUT, an
 * authentication prompt is also shown above that panel.
 */
package com.soltador.bearingassist.ui.reports

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.new_mounting.layouts.authentication_cta.AuthenticationCTA
import com.soltador.bearingassist.ui.shared.InformationLayout
import com.soltador.bearingassist.util.Constants

@Composable
internal fun ReportsStatusItem(
    viewState: State<ReportsViewState>,
) {
    // The logged-out prompt is added in front of the information layout, not in place of it.
    if (reportsPageViewState(viewState = viewState) == ReportsViewState.ERROR_LOGGED_OUT)
        AuthenticationCTA(
            modifier = Modifier.padding(bottom = dimensionResource(R.dimen.spacing_normal)),
            eventPage = Constants.Companion.Params.Page.REPORTS,
        )
    // Each resource id is force-unwrapped, so this composable must only be shown for states whose
    // icon, title and description ids are all non-null. Any null id throws.
    InformationLayout(
        icon = ImageVector.vectorResource(
            id = reportsPageViewState(viewState = viewState).iconResId!!,
        ),
        title = stringResource(
            id = reportsPageViewState(viewState = viewState).titleResId!!,
        ),
        description = stringResource(
            id = reportsPageViewState(viewState = viewState).descriptionResId!!,
        ),
    )
}

/**
 * Reading State.value inside a composable subscribes it, so a change in view state triggers
 * recomposition.
 */
private fun reportsPageViewState(viewState: State<ReportsViewState>): ReportsViewState = viewState.value
