/*
 * Renders one report row and records its measured pixel width into shared float state. A click
 * logs an analytics event, snapshots the scroll state and then navigates to the clicked mounting
 * id.
 */
package com.soltador.bearingassist.ui.reports

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.soltador.bearingassist.model.api.ReportHit
import com.soltador.bearingassist.ui.reports.layouts.ReportItem

@Composable
internal fun ReportListItem(
    itemWidthPx: MutableFloatState,
    report: ReportHit,
    snapshotScrollState: () -> Unit,
    navigateToMounting: (String) -> Unit,
) {
    ReportItem(
        modifier = Modifier.onGloballyPositioned {
            writeItemWidth(itemWidthPx, it.size.width)
        },
        report = report,
        onClick = { mountingId ->
            Firebase.analytics.logEvent("open_report", null)
            snapshotScrollState()
            navigateToMounting(mountingId)
        },
    )
}

private fun writeItemWidth(itemWidthPx: MutableFloatState, width: Int) {
    // The layout width is an Int pixel count stored as a float, so 1080 becomes 1080f.
    itemWidthPx.floatValue = width.toFloat()
}
