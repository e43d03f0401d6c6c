/*
 * Renders the mount or dismount screen for a report's bearing positions. Report state, login flag
 * and data model come from the shared mounting composition, while the view model holds the view
 * state and the selected position index. Each recomposition looks up the current DisMountingModel
 * and BearingPositionModel from the data model by that index and step, so every section below
 * reflects the selection. Two effects drive the view model: one loads the composition once, and
 * one re-evaluates the view state (and may scroll the positions row) whenever the selection
 * changes. The private helpers at the end wrap click handlers and slots into small callable
 * objects.
 */
package com.soltador.bearingassist.ui.new_mounting.dis_mounting

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootNavGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.tbd.AnyMetadata
import com.soltador.bearingassist.model.tbd.BearingPositionModel
import com.soltador.bearingassist.model.tbd.DisMountingModel
import com.soltador.bearingassist.model.tbd.MountingDataModel
import com.soltador.bearingassist.model.tbd.ReportState
import com.soltador.bearingassist.model.view.MountingStep
import com.soltador.bearingassist.ui.main.localMountingComposition
import com.soltador.bearingassist.ui.new_mounting.dis_mounting.layouts.DismountingErrorLayout
import com.soltador.bearingassist.ui.new_mounting.dis_mounting.layouts.Filters
import com.soltador.bearingassist.ui.new_mounting.dis_mounting.layouts.HeaderSummaryCard
import com.soltador.bearingassist.ui.new_mounting.dis_mounting.layouts.MeasuredValues
import com.soltador.bearingassist.ui.new_mounting.dis_mounting.layouts.PositionStatusButton
import com.soltador.bearingassist.ui.new_mounting.dis_mounting.layouts.ShowInstructionsButton
import com.soltador.bearingassist.ui.shared.BAAppBar
import com.soltador.bearingassist.ui.shared.rememberFocusableScrollState
import com.soltador.bearingassist.ui.shared.action_layout.variants.ViewReportActionLayout
import com.soltador.bearingassist.ui.theme.greyDarkest
import com.soltador.bearingassist.util.Constants.Companion.Params.Page
import kotlinx.coroutines.launch

/**
 * Opting into ExperimentalComposeUiApi is required for testTagsAsResourceId, which the Scaffold
 * and the positions wrapper set so test tags are exposed as resource ids.
 */
@OptIn(ExperimentalComposeUiApi::class)
@RootNavGraph
@Destination
@Composable
fun DisMounting(
    destinationsNavigator: DestinationsNavigator,
    disMountingType: DisMountingType,
) {

    // The report state, login flag and data model that every section below reads are collected
    // from this shared composition.
    val mountingComposition = localMountingComposition.current
    val focusManager = LocalFocusManager.current
    // Holds a ReportState; only ReportState.EDIT enables the editing controls here (filters,
    // status and instructions buttons, the edit button and the info legend).
    val isReadonlyState = mountingComposition.reportState.collectAsStateWithLifecycle()
    // One scroll state is shared by the lower scrolling column, the positions row items and the
    // Filters component.
    val scrollState = rememberFocusableScrollState()
    // Passed into BearingPositions and also used by scrollToPosition, so the selection effect
    // scrolls the same row the user sees.
    val lazyState = rememberLazyListState()
    // The language code is read from resources and handed to the view model together with the
    // screen type.
    val config = stringResource(id = R.string.language_code_mount)
    val viewModel = disMountingViewModel(
        language = config,
        disMountingType = disMountingType,
    )

    // observe VM
    val state = viewModel.viewState.collectAsStateWithLifecycle()
    // Gates the positions row, the Measured Values block and the position status button.
    val authenticated = mountingComposition.authenticated.collectAsStateWithLifecycle()

    val dataModel = mountingComposition.dataModel.collectAsStateWithLifecycle()
    // Recomputed on every recomposition from the latest data model, the selected index and the
    // view model's step.
    val currentDismountingModel = dataModel.value.getCurrentDismountingModelByIndex(
        index = viewModel.selectedPositionIndex.intValue,
        step = viewModel.mountingStep,
    )
    // Passed to the positions row so each item can consult all positions' models for the current
    // step.
    val allDismountingModels = dataModel.value.getAllDismountingModels(
        step = viewModel.mountingStep,
    )
    // Feeds the header card and supplies the designation shown by the error layout.
    val bearingPosition = dataModel.value.getCurrentBearingPositionByIndex(
        index = viewModel.selectedPositionIndex.intValue,
    )

    // Trigger view model call when comp is launched
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the composition is loaded once each time the screen enters
        // composition, not on recomposition.
        viewModel.loadComposition(mountingComposition)
    }

    // On selected index change, evaluate current view state
    LaunchedEffect(viewModel.selectedPositionIndex.intValue) {
        // The view state is evaluated before any scrolling, because it depends only on the newly
        // selected index.
        viewModel.evaluateViewState()

        // Only indices above 2 scroll the row; selecting index 4, for example, animates item 4 to
        // the start, while indices 0 to 2 leave the row where it is.
        if (viewModel.selectedPositionIndex.intValue > 2) {
            // The scroll runs as a child of the effect, so a new selection cancels the effect and
            // any animation still in progress.
            launch {
                scrollToPosition(
                    lazyState = lazyState,
                    viewModel = viewModel,
                )
            }
        }
    }

    // The current model is reset to its root filter category before FILTERS_LOADING is set;
    // setting that state is what starts the filters load (see errorPrimaryAction).
    val onEditReportClicked = {
        viewModel.updateDismounting(resetDismountingModel)
        viewModel.viewState.value = DisMountingViewState.FILTERS_LOADING

        // Firebase analytics event
        Firebase.analytics.logEvent("report_edit_mount_position"){
            // The page parameter is Page.MOUNT for the MOUNT step and Page.DISMOUNT for any other
            // step.
            param(
                "page",
                if (viewModel.mountingStep == MountingStep.MOUNT) Page.MOUNT.value else Page.DISMOUNT.value
            )
        }
    }

    // Show/Hide UI components
    val showInstructionsButton = viewModel.selectedPositionIndex.intValue != -1 &&
            state.value == DisMountingViewState.FILTERS &&
            !state.value.isLoading &&
            currentDismountingModel.areFiltersCompleted &&
            isReadonlyState.value == ReportState.EDIT
    // Shown for instructions, failed filters or a position completed without filters, but only
    // when not loading, logged in and in EDIT. It wins over the instructions button, which
    // additionally needs a selection other than -1, exactly the FILTERS state and completed
    // filters.
    val showPositionButton = (state.value.isInstructions ||
            state.value == DisMountingViewState.FILTERS_FAILED ||
            currentDismountingModel.completedWithoutFilters) && !state.value.isLoading && authenticated.value && isReadonlyState.value == ReportState.EDIT

    // testTagsAsResourceId on the root makes descendant test tags visible as resource ids to UI
    // automation.
    Scaffold(
        modifier = Modifier.semantics { testTagsAsResourceId = true },
        topBar = {
            BAAppBar(
                title = getAppBarTitle(viewModel.disMountingType),
                onBack = { backAction(navigator = destinationsNavigator) },
            )
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(top = paddingValues.calculateTopPadding())
                .fillMaxSize()
            ,
        ) {
            // The content column sits inside a Box so the loading spinner further down can overlay
            // it.
            Column {
                // Action buttons - ViewReport
                ViewReportActionLayout(
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(R.dimen.spacing_normal))
                        .padding(top = dimensionResource(R.dimen.spacing_normal)),
                )


                // We show the component only when user is logged in
                if (authenticated.value) {
                    // The content description edit_positions_wrapper gives tests a handle on the
                    // positions row.
                    Column(
                        modifier = Modifier.semantics {
                            testTagsAsResourceId = true
                            contentDescription = "edit_positions_wrapper"
                        }
                    ) {
                        // Clicks are disabled while loading, and the shared lazyState lets the
                        // selection effect scroll this row.
                        BearingPositions(
                            modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_normal)),
                            header = {
                                positionsHeader(
                                    dataModel = dataModel,
                                    type = disMountingType,
                                )
                            },
                            bearingPositions = dataModel.value.positions,
                            selectedPositionIndex = viewModel.selectedPositionIndex.intValue,
                            models = allDismountingModels,
                            shouldShowIcon = positionIconVisibility(
                                viewModel = viewModel,
                                dataModel = dataModel,
                            ),
                            disableClick = state.value.isLoading,
                            updateIndex = selectPositionAction(viewModel),
                            scrollState = scrollState,
                            focusManager = focusManager,
                            listState = lazyState,
                        )

                    }
                }

                // Content Lower
                Column(
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(R.dimen.spacing_normal))
                        .padding(top = dimensionResource(R.dimen.spacing_normal))
                ) {

                    // Scrollable elements
                    Column(
                        modifier = Modifier
                            .weight(weight = 1F)
                            .verticalScroll(scrollState)
                            .padding(
                                top = dimensionResource(R.dimen.spacing_half),
                                bottom = dimensionResource(R.dimen.spacing_normal),
                            ),
                    ) {

                        // The edit button appears only after the instructions were shown, while
                        // the position is not completed and the report is in EDIT; clicking it
                        // runs onEditReportClicked.
                        HeaderSummaryCard(
                            modifier = Modifier.padding(bottom = dimensionResource(R.dimen.spacing_small)),
                            bearingPosition = bearingPosition,
                            isUserLoggedIn = authenticated.value,
                            shouldShowEditButton = currentDismountingModel.isInstructionsShown &&
                                    !currentDismountingModel.isCompleted &&
                                    isReadonlyState.value == ReportState.EDIT,
                            editButtonCallback = onEditReportClicked,
                        ) {
                            // The card's body is supplied by an InstructionsContentSlot built from
                            // the view model and the observed state.
                            headerSummaryContent(
                                model = viewModel,
                                state = state,
                            )
                        }


                        // Show error CTAs
                        if (!state.value.isLoading) {
                            // Rendered only when not loading. The primary action retries the
                            // filters, the secondary one shows the instructions, and
                            // completedWithoutFilters is passed as the prognosis-error flag.
                            DismountingErrorLayout(
                                modifier = Modifier.padding(bottom = dimensionResource(R.dimen.spacing_small)),
                                state = state.value,
                                reportState = isReadonlyState.value,
                                bearingDesignation = bearingPosition.bearing?.designation!!,
                                isPrognosisError = currentDismountingModel.completedWithoutFilters,
                                onOpenFilters = errorPrimaryAction(viewModel),
                                onViewInstructions = errorSecondaryAction(viewModel),
                            )
                        }


                        // Display Measured Values component only in MOUNT mode
                        if (viewModel.disMountingType == DisMountingType.MOUNT && (state.value.isInstructions || (state.value.isFilters && state.value.isFailed)) && !state.value.isLoading && authenticated.value) {

                            // Measured Values component
                            key(viewModel.selectedPositionIndex.intValue) {
                                // Keying on the selected index discards MeasuredValues' remembered
                                // state when the selection changes, so one position's entries do
                                // not carry over to another.
                                MeasuredValues(
                                    modifier = Modifier.fillMaxWidth(),
                                    model = viewModel,
                                    isQuestionnaireSubmitted = isReadonlyState.value,
                                )
                            }

                            // Info legend
                            if (isReadonlyState.value == ReportState.EDIT) {
                                // The legend explains the measured values and appears only while
                                // the report can be edited.
                                Text(
                                    text = stringResource(id = R.string.measured_values_info),
                                    modifier = Modifier
                                        .offset(x = (-4).dp)
                                        .padding(dimensionResource(R.dimen.spacing_normal)),
                                    textAlign = TextAlign.Center,
                                    style = MaterialTheme.typography
                                        .bodyMedium.copy(
                                            color = greyDarkest,
                                            lineHeight = dimensionResource(R.dimen.line_height_high).value.sp,
                                        )
                                )
                            }
                        }

                        // Filters component
                        if (state.value.isFilters && !state.value.isLoading && isReadonlyState.value == ReportState.EDIT && !currentDismountingModel.completedWithoutFilters) {
                            // Shown only in a filters state, when not loading, in EDIT, and for a
                            // position not completed without filters; it is always enabled when
                            // visible.
                            Filters(
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                                scrollState = scrollState,
                                disMountingViewModel = viewModel,
                                enabled = true,
                            )
                        }
                    }

                    // Position CTA
                    if (showPositionButton) {
                        // The click toggles completion of the model captured at this composition;
                        // a new action object is built on each recomposition.
                        PositionStatusButton(
                            modifier =
                            Modifier.padding(
                                top = dimensionResource(R.dimen.spacing_half),
                                bottom = dimensionResource(R.dimen.spacing_normal),
                            ),
                            isPositionCompleted = currentDismountingModel.isCompleted,
                            mountingStep = viewModel.mountingStep,
                            onButtonClick = positionStatusAction(
                                positionModel = currentDismountingModel,
                                viewModel = viewModel,
                            ),
                        )
                    } else if (showInstructionsButton){
                        // Shares ShowInstructionsLogged with the error layout's secondary action,
                        // so both open the instructions the same way.
                        ShowInstructionsButton(
                            modifier = Modifier.padding(
                                top = dimensionResource(R.dimen.spacing_half),
                                bottom = dimensionResource(R.dimen.spacing_normal),
                            ),
                            disMountingViewModel = viewModel,
                            onClick = showInstructionsAction(viewModel),
                        )
                    }
                }
            }

            // Only show if state is loading
            if (state.value.isLoading) {
                // Declared after the content column, so the spinner draws on top of it, centred in
                // the Box.
                Column(
                    modifier = Modifier.align(Alignment.Center),
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.padding(dimensionResource(R.dimen.spacing_small)),
                    )
                }
            }
        }

    }

}

/**
 * Lays out the optional header above a horizontal lazy row of positions, each drawn by
 * BearingPositionItem with the shared selection, models and callbacks. Callers that do not pass
 * listState get a row state remembered here.
 */
@Composable
fun BearingPositions(
    modifier: Modifier = Modifier,
    header: (@Composable () -> Unit)? = null,
    bearingPositions: List<BearingPositionModel>,
    selectedPositionIndex: Int,
    models: List<AnyMetadata>,
    shouldShowIcon: (Int) -> Boolean,
    disableClick: Boolean,
    scrollState: ScrollState,
    focusManager: FocusManager,
    updateIndex: (Int) -> Unit,
    // DisMounting passes the lazyState it scrolls to the selected position; other rows keep their own.
    listState: LazyListState = rememberLazyListState(),
) {
    // One scope, tied to this composable's lifetime, is handed to every item for its own coroutine
    // work.
    val coroutineScope = rememberCoroutineScope()
    Column(
        modifier = modifier,
    ) {

        // Header
        header?.invoke()

        LazyRow(
            state = listState,
            reverseLayout = false,
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_half)),
        ) {
            // Items are keyed by position id, so an item keeps its identity when the list changes;
            // LazyRow requires these keys to be unique within the list.
            itemsIndexed(
                items = bearingPositions,
                key = bearingPositionKey,
            ) { index, item ->
                BearingPositionItem(
                    index = index,
                    item = item,
                    bearingPositions = bearingPositions,
                    selectedPositionIndex = selectedPositionIndex,
                    shouldShowIcon = shouldShowIcon,
                    models = models,
                    disableClick = disableClick,
                    coroutineScope = coroutineScope,
                    focusManager = focusManager,
                    updateIndex = updateIndex,
                    scrollState = scrollState,
                )
            }
        }
    }
}


/**
 * Composable only because stringResource needs a composition; MOUNT gets the mount title and any
 * other type the dismount title.
 */
@Composable
fun getAppBarTitle(disMountingType: DisMountingType): String {
    return if (disMountingType == DisMountingType.MOUNT) stringResource(R.string.instructions_mount)
    else stringResource(R.string.instructions_dismount)
}

/**
 * Scrolls the positions row so the selected position is in view.
 */
private suspend fun scrollToPosition(lazyState: LazyListState, viewModel: DisMountingViewModel) {
    // Suspends until the animation finishes, leaving the selected item at the start of the row.
    lazyState.animateScrollToItem(viewModel.selectedPositionIndex.intValue)
}

/**
 * Returns the position to its filters: the answers and the instructions are cleared and only the
 * root category is asked again.
 */
private val resetDismountingModel: (DisMountingModel) -> Unit = { model ->
    model.filters?.let { filters ->
        model.reset()
        // A linked map holding only the root category, with the value -1, so the filters are asked
        // again from the root; when filters is null, only the instructions flag is cleared.
        model.selectedFilterOptions = linkedMapOf(filters.rootFilterCategory to -1)
    }
    model.isInstructionsShown = false
}

/**
 * Pops this destination off the navigation back stack.
 */
private fun backAction(navigator: DestinationsNavigator) {
    navigator.navigateUp()
}

/**
 * Invoked directly inside the caller's composition, so the counter's content renders in the header
 * slot.
 */
@Composable
private fun positionsHeader(dataModel: State<MountingDataModel>, type: DisMountingType) =
    DisMountingPositionCounter(dataModel, type).invoke()

/**
 * The returned predicate receives a position index and decides whether that item shows its icon.
 */
private fun positionIconVisibility(
    viewModel: DisMountingViewModel,
    dataModel: State<MountingDataModel>,
): (Int) -> Boolean = CompletedPositionCheck(viewModel, dataModel)

/**
 * The returned callback receives the tapped index and forwards it to the view model's selection
 * handling.
 */
private fun selectPositionAction(viewModel: DisMountingViewModel): (Int) -> Unit = SelectPositionAction(viewModel)

@Composable
private fun headerSummaryContent(model: DisMountingViewModel, state: State<DisMountingViewState>) =
    InstructionsContentSlot(model, state).invoke()

/**
 * Retries the filters. Setting the loading state is what starts the load (see
 * DisMountingViewModel.observeViewState).
 */
private fun errorPrimaryAction(viewModel: DisMountingViewModel): () -> Unit =
    { viewModel.viewState.value = DisMountingViewState.FILTERS_LOADING }

/**
 * The error layout's secondary action and the instructions button both use ShowInstructionsLogged,
 * so they behave identically.
 */
private fun errorSecondaryAction(viewModel: DisMountingViewModel): () -> Unit = ShowInstructionsLogged(viewModel)

/**
 * Both the model and the view model are captured when the button composes.
 */
private fun positionStatusAction(positionModel: DisMountingModel, viewModel: DisMountingViewModel): () -> Unit =
    ToggleDismountingCompletion(positionModel, viewModel)

private fun showInstructionsAction(viewModel: DisMountingViewModel): () -> Unit = ShowInstructionsLogged(viewModel)

/**
 * The index argument is ignored; only the position id identifies a row item.
 */
private val bearingPositionKey: (Int, BearingPositionModel) -> Any = { _, item -> item.id }
