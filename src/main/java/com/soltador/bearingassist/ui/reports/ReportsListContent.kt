/*
 * Builds the lazy list body of the reports screen from the current view state. It shows a spinner
 * while loading, a fallback item for any other non-report state, or one row per report followed by
 * a paging footer. Rows the user may edit are wrapped in an end-to-start swipe box. A completed
 * swipe only asks the view model to schedule the deletion. Meanwhile a collector recolors the
 * swipe background and fires haptics as the swipe target changes.
 */
package com.soltador.bearingassist.ui.reports

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

import com.soltador.bearingassist.ui.theme.clay

class ReportsListContent(
    private val viewState: androidx.compose.runtime.State<com.soltador.bearingassist.ui.reports.ReportsViewState>,
    private val reportsDelegate: androidx.compose.runtime.State<List<com.soltador.bearingassist.model.api.ReportHit>>,
    private val viewModel: com.soltador.bearingassist.ui.reports.ReportsViewModel,
    private val haptic: androidx.compose.ui.hapticfeedback.HapticFeedback,
    private val snapshotScrollState: () -> Unit,
    private val navigateToMounting: (String) -> Unit,
    private val dirty: Int,
    private val isMoreLoading: androidx.compose.runtime.State<Boolean>,
    private val pageNext: androidx.compose.runtime.State<Int?>
) : Function1<androidx.compose.foundation.lazy.LazyListScope, Unit> {
    @OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
    override fun invoke(receiver: androidx.compose.foundation.lazy.LazyListScope) {
        // Any state other than REPORTS and LOADING falls through to the fallback item.
        when (viewState.value) {
        ReportsViewState.REPORTS -> {
            val reports = reportsDelegate.value
            // Report ids are used as keys, so each row's remembered state follows its report when
            // the list shifts. Compose rejects duplicate keys, so ids must be unique within the
            // list.
            receiver.items(
                count = reports.size,
                key = { index: Int -> reports[index].id }
            ) { index ->
                val report = reports[index]
                // The remembered dismiss state keeps its first callback, so this lets that
                // callback always see the report now bound to this row.
                val currentItem by androidx.compose.runtime.rememberUpdatedState(newValue = report)
                // Shared with the card, which receives it as a parameter, and read by the
                // positional threshold below.
                val swipeOffsetPx = androidx.compose.runtime.remember { mutableFloatStateOf(0f) }
                val deleteBackgroundColor = androidx.compose.runtime.remember { mutableStateOf(clay) }
                // The threshold multiplies the swipe distance by the negated offset divided by
                // 1.7. It reads the offset on each call, not when remembered. For example, an
                // offset of -3.4 on a 300 px distance gives 300 × 2 = 600 px, and an offset of
                // zero gives a zero threshold.
                val dismissState = androidx.compose.material3.rememberSwipeToDismissBoxState(
                    confirmValueChange = { dismissValue ->
                        if (dismissValue == SwipeToDismissBoxValue.EndToStart) {
                            viewModel.scheduleDelete(currentItem)
                            // The row snaps back; the delete alert decides its fate.
                            false
                        } else {
                            false
                        }
                    },
                    positionalThreshold = androidx.compose.runtime.remember(swipeOffsetPx) {
                        { distance: Float -> distance * (-swipeOffsetPx.floatValue / 1.7f) }
                    }
                )
                // Keyed on Unit, so one collector lives as long as this row stays composed.
                // Because snapshotFlow skips equal consecutive values, the haptic fires once each
                // time the target turns end-to-start.
                androidx.compose.runtime.LaunchedEffect(Unit) {
                    snapshotFlow { dismissState.targetValue }
                        .collect { target ->
                            if (target == SwipeToDismissBoxValue.EndToStart) {
                                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                deleteBackgroundColor.value = Color.Red
                            } else {
                                // Any other target, including snapping back after the refused
                                // dismissal, restores the default clay color.
                                deleteBackgroundColor.value = clay
                            }
                        }
                }
                
                val canEdit = report.hasEditRights

                // Defined once so the same card is shown whether or not the row is wrapped for
                // swiping.
                val itemContent = @androidx.compose.runtime.Composable {
                    com.soltador.bearingassist.ui.reports.InfoCompanyCard(
                        swipeOffsetPx = swipeOffsetPx,
                        report = report,
                        onReportClick = snapshotScrollState,
                        navigateToMounting = navigateToMounting,
                        dirty = dirty
                    )
                }

                // Only reports the user may edit can be swiped away for deletion
                if (canEdit) {
                    // Only swipeable rows get the item placement animation; read-only rows are
                    // emitted without it.
                    SwipeToDismissBox(
                        state = dismissState,
                        backgroundContent = {
                            Box(modifier = Modifier.fillMaxSize().background(deleteBackgroundColor.value))
                        },
                        modifier = Modifier.animateItemPlacement(),
                        enableDismissFromStartToEnd = false,
                        enableDismissFromEndToStart = true,
                        content = { itemContent() }
                    )
                } else {
                    itemContent.invoke()
                }
            }

            // While a page is loading the footer is a spinner. Otherwise a load-more item appears
            // only when a next page exists and some reports are already listed, so an empty list
            // gets no footer.
            if (isMoreLoading.value) {
                receiver.item {
                    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }
                }
            } else if (pageNext.value != null && reportsDelegate.value.isNotEmpty()) {
                receiver.item {
                    com.soltador.bearingassist.ui.reports.ReportsLoadMoreItem(
                        snapshotScrollState = snapshotScrollState,
                        viewModel = viewModel
                    )
                }
            }
        }
        ReportsViewState.LOADING -> {
            receiver.item {
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
        }
        else -> {
            receiver.item {
                com.soltador.bearingassist.ui.reports.ReportsFallbackItem(
                    viewState = viewState
                )
            }
        }
    }
    }
}
