/*
 * Builds the bearings search screen inside its own nested navigation host. BearingsPageWrapper
 * decides what choosing a designation does and passes that callback to BearingsPage through a
 * manual composable call. BearingsPage collects the query, view state, paged results, recent
 * bearings, filter params and selected tab from BearingsViewModel. It renders a search bar, a lazy
 * list, a scan button, an optional scanner bottom sheet and optional filters. On-screen toggles
 * live in local Compose state, while every data change goes back through a view model method.
 */
package com.soltador.bearingassist.ui.bearings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.foundation.BorderStroke
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.rememberNavController
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.animations.rememberAnimatedNavHostEngine
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.manualcomposablecalls.composable
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.soltador.bearingassist.ui.NavGraphs
import com.soltador.bearingassist.ui.bearings.filters.BearingFilters
import com.soltador.bearingassist.ui.bearings.filters.dto.hasAnyDimensionFilter
import com.soltador.bearingassist.ui.bearings.layouts.ScannerBottomSheet
import com.soltador.bearingassist.ui.destinations.BearingsPageDestination
import com.soltador.bearingassist.ui.shared.BAAppBar
import com.soltador.bearingassist.ui.shared.BASnackbarHost
import com.soltador.bearingassist.ui.shared.BAButton
import com.soltador.bearingassist.ui.shared.BASearchBar
import com.soltador.bearingassist.ui.theme.SKFBlue
import com.soltador.bearingassist.ui.theme.White
import com.soltador.bearingassist.R

/**
 * Every parameter is optional, and each one is reached through a safe call, so a missing callback
 * or navigator turns the matching action into a no-op instead of a crash.
 */
@Composable
fun BearingsPageWrapper(
    snackbarHostState: SnackbarHostState? = null,
    navigateToBearingDetails: ((String) -> Unit)? = null,
    isNavigatedFromNewMounting: Boolean = false,
    resultNavigator: ResultBackNavigator<String>? = null,
    destinationsNavigator: DestinationsNavigator? = null,
) {
    // The engine and the controller are remembered so this nested host keeps the same back stack
    // across recompositions, apart from any outer controller.
    val engine = rememberAnimatedNavHostEngine()
    val navController = rememberNavController()
    // Coming from a new mounting, the selected designation is returned as a result instead of opening its details
    val handleBearingSelection: (String) -> Unit = { designation ->
        if (isNavigatedFromNewMounting) {
            // When resultNavigator is null, the selection is dropped and the screen stays where it
            // is.
            resultNavigator?.navigateBack(designation)
        } else {
            navigateToBearingDetails?.invoke(designation)
        }
    }
    // Manual composable calls let the start destination receive the selection lambda, snackbar
    // state and navigator directly instead of as navigation arguments.
    DestinationsNavHost(
        navGraph = NavGraphs.bearings,
        engine = engine,
        navController = navController,
        manualComposableCallsBuilder = {
            composable(BearingsPageDestination) {
                BearingsPage(
                    snackbarHostState = snackbarHostState,
                    handleBearingSelection = handleBearingSelection,
                    isNavigatedFromNewMounting = isNavigatedFromNewMounting,
                    destinationsNavigator = destinationsNavigator,
                )
            }
        }
    )
}


/**
 * Start destination of the bearings graph, hosted by BearingsPageWrapper above.
 */
@BearingsNavGraph(start = true)
@Destination
@Composable
fun BearingsPage(
    snackbarHostState: SnackbarHostState? = null,
    handleBearingSelection: (String) -> Unit,
    isNavigatedFromNewMounting: Boolean = false,
    destinationsNavigator: DestinationsNavigator? = null,
) {
    // hiltViewModel ties this instance to the current ViewModelStoreOwner, which inside the nested
    // host is the destination's back stack entry.
    val viewModel = hiltViewModel<BearingsViewModel>()

    // Remembered so the search bar keeps the same requester across recompositions.
    val focusRequester = remember { FocusRequester() }

    val searchQuery by viewModel.searchQuery.collectAsStateWithLifecycle()
    val searchViewState by viewModel.viewState.collectAsStateWithLifecycle()
    // Kept as State objects rather than delegated with by, and read through .value where the list
    // is built; collection pauses while the lifecycle is below STARTED.
    val searchResultsPager = viewModel.bearings.collectAsStateWithLifecycle()
    val searchResultsPagerRecentBearings =
        viewModel.recentBearings.collectAsStateWithLifecycle()

    val lazyColumnState = rememberLazyListState()

    // Read from resources, so it changes with the device locale and restarts the localization
    // effect below.
    val lang = stringResource(R.string.language_code)

    // Bearing Filters
        val showFilters = rememberSaveable { mutableStateOf(false) }
        val isFilterBadgeVisible = remember {
            mutableStateOf(
                false
            )
        }
        // Unit type used by the filters
        val selectedUnitType = rememberSaveable { mutableStateOf(viewModel.unitStorage.getUnitType()) }
        val bearingFilterParams = viewModel.bearingFilters.collectAsStateWithLifecycle()
        val selectedTab = viewModel.selectedTab.collectAsStateWithLifecycle()
        // Show the filter badge when any dimension or bearing type filter is set
        LaunchedEffect(selectedTab.value, bearingFilterParams.value) {
            val params = bearingFilterParams.value
            isFilterBadgeVisible.value =
                params != null &&
                        (params.hasAnyDimensionFilter() || !params.bearingType.isBlank())
        }

    // Plain remember, so an open scanner sheet is closed again after a configuration change.
    val showBottomSheet = remember { mutableStateOf(false) }

    // Upon loading of this composable, load the recent bearings
    LaunchedEffect(key1 = Unit) {
        // The Unit key runs this once each time the page enters composition, not on every
        // recomposition.
        viewModel.fetchRecentBearings()
    }

    // When the view state changes, bring the list back to the top
    LaunchedEffect(searchViewState) {
        // This also runs on first composition and on every view state change, so switching between
        // states never leaves the list scrolled partway down.
        lazyColumnState.scrollToItem(0, 0)
    }

    // When our locale changes, we need to update recent bearing descriptions, as they are localized
    LaunchedEffect(key1 = lang) {
        viewModel.localizeRecentBearingsDescription(lang)
    }

    // The Scaffold's snackbar host falls back to a locally remembered SnackbarHostState when none
    // is passed in.
    Scaffold(
        topBar = {
            BAAppBar(
                title = stringResource(R.string.bottom_navigation_bearings_title),
                onBack = if (isNavigatedFromNewMounting) {
                    {
                        // A back action is supplied only when the page was opened from a new
                        // mounting; otherwise onBack is null.
                        destinationsNavigator?.navigateUp()
                    }
                } else null,
                actionIcons = listOf {
                    ScannerToggle(
                        isDisplayingFilterBadge = isFilterBadgeVisible,
                        showFilters = showFilters,
                    )
                }
            )
        },
        snackbarHost = { BASnackbarHost(snackbarHostState ?: remember { SnackbarHostState() }) },
    ) { innerPadding ->
        Column(
            modifier = Modifier.background(searchViewState.backgroundColor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            if (showBottomSheet.value) {
                // The sheet gets the visibility state itself so it can clear it. In the scan
                // callback, the lang parameter shadows the outer lang, so onScan uses the language
                // the sheet supplies.
                ScannerBottomSheet(
                    shouldSheetBeVisible = showBottomSheet,
                    onFoundBearing = handleBearingSelection,
                    updateRecentBearings = { designation, lang -> viewModel.onScan(designation, lang) }
                )
            }

            // Only the top inset from the Scaffold is applied here, and a null query is shown as
            // an empty field.
            BASearchBar(
                modifier = Modifier
                    .padding(
                        top = innerPadding.calculateTopPadding(),
                    )
                    .focusRequester(focusRequester),
                searchQuery = searchQuery ?: "",
                onQueryChange = { viewModel.onSearchQueryChange(it) },
                onClearQuery = ClearSearchAction(viewModel),
                placeholder = stringResource(R.string.bearings_searchbar_placeholder),
            )

            // weight(1f) makes the list take the remaining height, keeping the scan button pinned
            // below it.
            LazyColumn(
                modifier = Modifier.weight(1f),
                state = lazyColumnState,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The list builder gets both the search results and the recent bearings along with
                // the view state, plus the same selection callback the scanner uses.
                bearingsListContent(
                    bearingsViewState = searchViewState,
                    bearingsResults = searchResultsPager.value,
                    recentBearingsResults = searchResultsPagerRecentBearings.value,
                    locale = lang,
                    handleBearingSelection = handleBearingSelection,
                )
            }

            // The click only raises the flag; the scanner sheet appears on the next recomposition
            // through the check above.
            BAButton(
                modifier = Modifier.padding(all = dimensionResource(id = R.dimen.spacing_normal)),
                buttonColors = ButtonDefaults.buttonColors(containerColor = White),
                shape = MaterialTheme.shapes.medium,
                border = BorderStroke(
                    width = dimensionResource(R.dimen.border_size_medium),
                    color = SKFBlue
                ),
                label = stringResource(R.string.scan_screen_title),
                contentColor = SKFBlue,
                leadingIcon = ImageVector.vectorResource(id = R.drawable.ic_barcode),
                onClick = { showBottomSheet.value = true },
            )
        }

        // Drawn after the Column inside the Scaffold content, so the filters sit on top of the
        // list when shown.
        if (showFilters.value) {
            // Apply, tab change, reset and clear all go to the view model. A unit change only
            // updates the local saveable state; nothing here writes it back to unitStorage.
            BearingFilters(
                showFilters = showFilters,
                params = bearingFilterParams.value,
                selectedTab = viewModel.selectedTab.value,
                unitStorage = viewModel.unitStorage,
                dimensionsStore = viewModel.dimensionsStore,
                onApply = { params ->
                    viewModel.onApplyFilters(params)
                },
                onTabChange = { tabType -> viewModel.onTabChange(tabType) },
                onReset = { viewModel.onResetFilters() },
                onClear = { viewModel.onClearFilters() },
                unitType = selectedUnitType.value,
                onUnitChange = { newUnitType ->
                    selectedUnitType.value = newUnitType
                }
            )
        }
    }
}
