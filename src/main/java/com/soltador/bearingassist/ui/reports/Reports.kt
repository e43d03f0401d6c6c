package com.soltador.bearingassist.ui.reports

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.FilterList
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.reports.filters.ReportFilters
import com.soltador.bearingassist.ui.reports.filters.dto.FilterParams
import com.soltador.bearingassist.ui.shared.BAActionIconButton
import com.soltador.bearingassist.ui.shared.BAAlertDialog
import com.soltador.bearingassist.ui.shared.BAAppBar
import com.soltador.bearingassist.ui.shared.BASnackbarHost
import com.soltador.bearingassist.ui.shared.BASearchBar

@Composable
fun ReportsPage(
    snackbarHostState: SnackbarHostState, navigateToMounting: (String) -> Unit
) {
    val viewModel: ReportsViewModel = hiltViewModel()
    val context = LocalContext.current
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()
    val reports by viewModel.reports.collectAsStateWithLifecycle()
    val searchQuery by viewModel.searchQuery.collectAsStateWithLifecycle()
    val filterParams by viewModel.filterParams.collectAsStateWithLifecycle()
    val pageNext by viewModel.pageNext.collectAsStateWithLifecycle()
    val isMoreLoading by viewModel.isMoreLoading.collectAsStateWithLifecycle()

    val requester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val lazyColumnState = rememberLazyListState()
    val feedback = LocalHapticFeedback.current

    val shouldShowFilters = rememberSaveable { mutableStateOf(false) }
    val shouldShowDeleteAlert = rememberSaveable { mutableStateOf(false) }

    // This holds the first visible index and offset. It uses rememberSaveable, so a restore after
    // recreation still has the position saved before the last page request.
    var scrollStateSnapshot by rememberSaveable { mutableStateOf(Pair(0, 0)) }

    // The new filters are stored before fetching, so the fetch runs with them applied.
    val onShow: (FilterParams) -> Unit = {
        viewModel.filterParams.value = it
        viewModel.fetchReports()
    }

    val snapshotScrollState = {
        scrollStateSnapshot = Pair(
            lazyColumnState.firstVisibleItemIndex,
            lazyColumnState.firstVisibleItemScrollOffset
        )
    }

    // Keyed on Unit, so this runs once when the page enters composition. Nothing is fetched when
    // the user is not authenticated.
    LaunchedEffect(Unit) {
        if (viewModel.authenticated.value) {
            viewModel.fetchReports(shouldShowLoading = true)
        }
    }

    LaunchedEffect(Unit) {
        viewModel.scheduledDeletionReport.collect {
            // A null value means no deletion is pending and hides the dialog. A scheduled report
            // shows it.
            shouldShowDeleteAlert.value = it != null
        }
    }

    LaunchedEffect(Unit) {
        viewModel.deletionFailureTrigger.collect {
            snackbarHostState.showSnackbar(
                context.getString(R.string.report_deletion_failed)
            )
        }
    }

    // Clears focus from the search bar whenever the first visible item changes, which dismisses
    // the keyboard during scrolling.
    LaunchedEffect(lazyColumnState) {
        snapshotFlow { lazyColumnState.firstVisibleItemIndex }
            .collect { focusManager.clearFocus() }
    }

    // Restores the scroll position saved before the next page was requested.
    LaunchedEffect(Unit) {
        viewModel.scrollTrigger.collect {
            lazyColumnState.scrollToItem(
                scrollStateSnapshot.first, scrollStateSnapshot.second
            )
        }
    }

    Scaffold(
        topBar = {
            BAAppBar(
                title = stringResource(R.string.page_title_reports),
                right = listOf {
                    // When logged out, no filter button is shown.
                    if (viewState == ReportsViewState.ERROR_LOGGED_OUT) return@listOf
                    BAActionIconButton(
                        imageVector = Icons.Outlined.FilterList,
                        contentDescription = stringResource(R.string.filter),
                        active = shouldShowFilters.value || filterParams != null,
                        action = { shouldShowFilters.value = !shouldShowFilters.value }
                    )
                }
            )
        },
        snackbarHost = { BASnackbarHost(snackbarHostState) },
    ) { contentPadding ->
        Column {
            BASearchBar(modifier = Modifier
                .padding(top = contentPadding.calculateTopPadding())
                .focusRequester(requester),
                searchQuery = searchQuery,
                onChange = viewModel::onSearchQueryChanged,
                onClear = viewModel::clearSearch,
                disabled = viewState == ReportsViewState.ERROR_LOGGED_OUT,
                placeholder = stringResource(R.string.reports_search_placeholder))

            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = lazyColumnState,
                contentPadding = PaddingValues(
                    dimensionResource(R.dimen.spacing_normal)
                ),
                verticalArrangement = Arrangement.spacedBy(
                    dimensionResource(R.dimen.spacing_half)
                ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // When logged out, the list shows no rows and no pagination loader.
                if (viewState == ReportsViewState.ERROR_LOGGED_OUT) return@LazyColumn
                items(reports) { report ->
                    ReportItem(
                        report = report,
                        onClick = { navigateToMounting(report.id) },
                        onLongClick = {
                            feedback.performHapticFeedback(HapticFeedbackType.LongPress)
                            viewModel.scheduledDeletionReport.value = report
                        }
                    )
                }
                // While a page is loading, a spinner takes the place of the loader item. The fetch
                // effect is therefore not composed again until loading ends.
                if (isMoreLoading) {
                    item { CircularProgressIndicator() }
                } else if (pageNext != null) {
                    item {
                        // Keyed on pageNext, so the effect runs once for each distinct next-page
                        // value. It fires when this trailing item is composed, which happens when
                        // the user scrolls near the end of the list.
                        LaunchedEffect(pageNext) {
                            // The position is saved before the page request because the reload can
                            // move the list. The scrollTrigger collector then restores this saved
                            // index and offset.
                            snapshotScrollState()
                            viewModel.fetchReports(shouldReset = false)
                        }
                    }
                }
            }

            if (shouldShowFilters.value) {
                ReportFilters(
                    shouldShowFilters,
                    filterParams ?: FilterParams(),
                    viewModel.teams,
                    onShow
                )
            }
        }

        if (shouldShowDeleteAlert.value) {
            BAAlertDialog(
                title = stringResource(R.string.report_deletion_alert_title),
                onDismiss = { },
                show = shouldShowDeleteAlert,
                overrideDismissButton = true,
                dismissButtonText = stringResource(R.string.cancel),
                confirmButtonText = stringResource(R.string.delete),
                onDismissAction = { viewModel.cancelDeletion() },
                onConfirmAction = { viewModel.confirmDeletion() }
            )
        }
    }
}
