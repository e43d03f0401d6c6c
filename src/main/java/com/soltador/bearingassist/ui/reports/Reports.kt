/*
 * Shows the reports screen, a searchable and filterable list of reports backed by a Hilt-provided
 * ReportsViewModel, with a filter panel and a delete confirmation dialog. The view model's flows
 * are collected as lifecycle-aware state and passed, wrapped in rememberUpdatedState, to
 * ReportsListContent, which builds the list items. Work that is not drawing runs in LaunchedEffect
 * collectors. They load the first page, open or close the delete dialog, report failed deletions,
 * clear focus on scroll and replay a saved scroll position.
 */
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
import androidx.compose.runtime.rememberUpdatedState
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

/**
 * Composable entry point for the reports route; navigateToMounting receives a String from the list
 * content when a row is chosen.
 */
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

    // rememberSaveable keeps panel and dialog visibility across configuration changes, not just
    // recompositions.
    val shouldShowFilters = rememberSaveable { mutableStateOf(false) }
    val shouldShowDeleteAlert = rememberSaveable { mutableStateOf(false) }

    // Holds first visible item index and its pixel offset; Pair(0, 0) is the very top of the list.
    var scrollStateSnapshot by rememberSaveable { mutableStateOf(Pair(0, 0)) }

    // Applied filters are written straight into the view model's mutable flow before refetching,
    // so the fetch sees the new params.
    val onShow: (FilterParams) -> Unit = {
        viewModel.filterParams.value = it
        viewModel.fetchReports()
    }

    // Passed into ReportsListContent, which decides when to call it; it records where the user is
    // so scrollTrigger can return there.
    val snapshotScrollState = {
        scrollStateSnapshot = Pair(
            lazyColumnState.firstVisibleItemIndex,
            lazyColumnState.firstVisibleItemScrollOffset
        )
    }

    // Keyed on Unit, so it runs once per entry into composition; an unauthenticated view model
    // gets no initial fetch, and overwrite = true replaces any existing list.
    LaunchedEffect(Unit) {
        if (viewModel.authenticated.value) {
            viewModel.fetchReports(overwrite = true)
        }
    }

    // A non-null scheduled report opens the dialog and null closes it, so dialog visibility
    // mirrors the view model.
    LaunchedEffect(Unit) {
        viewModel.scheduledDeletionReport.collect {
            shouldShowDeleteAlert.value = it != null
        }
    }

    LaunchedEffect(Unit) {
        // context.getString is used because stringResource is composable-only and cannot be called
        // inside this coroutine. showSnackbar suspends until dismissed, so later failures wait
        // their turn.
        viewModel.deletionFailureTrigger.collect {
            snackbarHostState.showSnackbar(
                context.getString(R.string.report_deletion_failed)
            )
        }
    }

    // Emits whenever the first visible index changes, dropping focus from the search bar so the
    // keyboard hides while scrolling.
    LaunchedEffect(lazyColumnState) {
        snapshotFlow { lazyColumnState.firstVisibleItemIndex }
            .collect { focusManager.clearFocus() }
    }

    // Restores the scroll position saved before the next page was requested.
    LaunchedEffect(Unit) {
        viewModel.scrollTrigger.collect {
            // scrollStateSnapshot is read at emission time, so it uses the latest snapshot rather
            // than the one present at launch.
            lazyColumnState.scrollToItem(
                scrollStateSnapshot.first, scrollStateSnapshot.second
            )
        }
    }

    Scaffold(
        topBar = {
            BAAppBar(
                title = stringResource(R.string.page_title_reports),
                actionIcons = listOf {
                    // Returning early from the lambda leaves the action slot empty, hiding the
                    // filter button for logged-out users.
                    if (viewState == ReportsViewState.ERROR_LOGGED_OUT) return@listOf
                    // Shown highlighted while the panel is open or while any filter is applied,
                    // even with the panel closed.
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
            // Only the scaffold's top padding is applied here; the list below carries its own
            // spacing.
            BASearchBar(modifier = Modifier
                .padding(top = contentPadding.calculateTopPadding())
                .focusRequester(requester),
                searchQuery = searchQuery,
                onQueryChange = viewModel::onSearchQueryChanged,
                onClearQuery = viewModel::clearSearch,
                hidden = viewState == ReportsViewState.ERROR_LOGGED_OUT,
                placeholder = stringResource(R.string.reports_search_placeholder))

            // rememberUpdatedState hands the content State holders, so it reads current values
            // without being rebuilt on each change.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = lazyColumnState,
                contentPadding = PaddingValues(
                    dimensionResource(R.dimen.spacing_normal)
                ),
                verticalArrangement = Arrangement.spacedBy(
                    dimensionResource(R.dimen.spacing_half)
                ),
                horizontalAlignment = Alignment.CenterHorizontally,
                // The rows, the "show more" item and the empty, error and logged-out states.
                content = ReportsListContent(
                    rememberUpdatedState(viewState), rememberUpdatedState(reports), viewModel, feedback,
                    snapshotScrollState, navigateToMounting, 0,
                    rememberUpdatedState(isMoreLoading), rememberUpdatedState(pageNext)
                )
            )

            if (shouldShowFilters.value) {
                // With no filters applied, the panel starts from a default FilterParams.
                ReportFilters(
                    shouldShowFilters,
                    filterParams ?: FilterParams(),
                    viewModel.getTeams(),
                    onShow
                )
            }
        }

        if (shouldShowDeleteAlert.value) {
            // onDismiss does nothing, so tapping outside does not resolve the pending deletion;
            // only the cancel or delete buttons do.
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
