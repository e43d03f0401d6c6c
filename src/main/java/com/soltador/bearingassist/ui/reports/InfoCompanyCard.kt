package com.soltador.bearingassist.ui.reports

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import com.soltador.bearingassist.model.api.ReportHit

/**
 * One row of the reports list. It records its laid-out width in [swipeOffsetPx], which the swipe
 * threshold of the row reads; [dirty] is unused.
 */
@Composable
internal fun InfoCompanyCard(
    swipeOffsetPx: MutableFloatState,
    report: ReportHit,
    onReportClick: () -> Unit,
    navigateToMounting: (String) -> Unit,
    @Suppress("UNUSED_PARAMETER") dirty: Int,
) {
    // onReportClick is passed on as snapshotScrollState. The width state object itself is handed
    // over, so writes to it are seen by the caller.
    ReportListItem(
        itemWidthPx = swipeOffsetPx,
        report = report,
        snapshotScrollState = onReportClick,
        navigateToMounting = navigateToMounting,
    )
}
