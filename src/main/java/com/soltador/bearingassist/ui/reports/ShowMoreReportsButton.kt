/*
 * Shows an outlined show-more button. Tapping it snapshots the scroll state, asks the view model
 * for more reports with overwrite set to false, and logs an analytics event.
 */
package com.soltador.bearingassist.ui.reports

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.shared.BAOutlinedButton

@Composable
internal fun ShowMoreReportsButton(
    snapshotScrollState: () -> Unit,
    viewModel: ReportsViewModel,
) {
    // The scroll snapshot is taken before the fetch is requested.
    BAOutlinedButton(
        modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_half)),
        label = stringResource(R.string.show_more),
        onClick = {
            snapshotScrollState()
            viewModel.fetchReports(overwrite = false)
            Firebase.analytics.logEvent("show_more_reports", null)
        },
    )
}
