package com.soltador.bearingassist.ui.reports

import androidx.compose.runtime.Composable

/**
 * The list's last item while a further page exists: the "show more" button.
 */
@Composable
internal fun ReportsLoadMoreItem(
    snapshotScrollState: () -> Unit,
    viewModel: ReportsViewModel,
) {
    // Both arguments go straight through, and this item adds no layout of its own.
    ShowMoreReportsButton(snapshotScrollState = snapshotScrollState, viewModel = viewModel)
}
