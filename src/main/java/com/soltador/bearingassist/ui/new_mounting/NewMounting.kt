/*
 * Runs the mounting report screen inside its own navigation host and connects it to a view model
 * and to the shared mounting composition. NewMounting builds a nested DestinationsNavHost that
 * starts at NewMountingScreen and hands it the caller's ViewModelStoreOwner, so the screen, its
 * tab content and other destinations reuse one NewMountingViewModel. NewMountingScreen reads login
 * status, report state and data from the mounting composition local. It loads the composition
 * once, then turns one-shot view model events into snackbars, toasts, dialogs or leaving the flow.
 * Every way out (back press, app bar, discard dialogs) clears the stored draft before calling
 * onBack.
 */
package com.soltador.bearingassist.ui.new_mounting

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.animations.rememberAnimatedNavHostEngine
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootNavGraph
import com.ramcosta.composedestinations.manualcomposablecalls.composable
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.navigation.dependency
import com.ramcosta.composedestinations.result.ResultRecipient
import com.ramcosta.composedestinations.scope.resultRecipient
import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.tbd.BearingModel
import com.soltador.bearingassist.model.tbd.BearingPositionModel
import com.soltador.bearingassist.model.tbd.ReportState
import com.soltador.bearingassist.ui.NavGraphs
import com.soltador.bearingassist.ui.destinations.BearingsPageWrapperDestination
import com.soltador.bearingassist.ui.destinations.NewMountingDestination
import com.soltador.bearingassist.ui.main.localMountingComposition
import com.soltador.bearingassist.ui.new_mounting.layouts.NewMountingTabs
import com.soltador.bearingassist.ui.new_mounting.layouts.NewMountingTabsContent
import com.soltador.bearingassist.ui.shared.BAAlertDialog
import com.soltador.bearingassist.ui.shared.BAAppBar
import com.soltador.bearingassist.ui.shared.BASnackbarHost
import com.soltador.bearingassist.ui.shared.FullScreenLoading
import kotlinx.coroutines.flow.merge

/**
 * Entry point for the flow: builds the nested nav host, passes the caller's id and initialBearing
 * to the start screen, and reports through changeBottomNavigationVisibility whether the bottom bar
 * should show for the current route.
 */
@OptIn(ExperimentalAnimationApi::class, ExperimentalMaterialNavigationApi::class)
@Composable
fun NewMounting(
    modifier: Modifier = Modifier,
    changeBottomNavigationVisibility: ((Boolean) -> Unit)? = null,
    onBack: () -> Unit,
    onBackWithError: (Boolean) -> Unit,
    id: String? = null,
    initialBearing: BearingModel? = null,
) {
    val engine = rememberAnimatedNavHostEngine()
    val navController = rememberNavController()

    // The bottom navigation is hidden while a nested screen of this flow is shown
    changeBottomNavigationVisibility?.let {
        // Reading the back stack entry as state makes this recompose on every navigation. The
        // callback gets false only when the route is exactly "NEW_MOUNTING_SCREEN", and true for
        // any other route or while no entry exists yet (null route).
        val currentDestination = navController.currentBackStackEntryAsState().value?.destination
        it(currentDestination?.route != "NEW_MOUNTING_SCREEN")
    }

    // The same owner is passed down as a dependency and as an argument, so every view model
    // fetched with it outlives navigation inside this nested host.
    val storeOwner = LocalViewModelStoreOwner.current ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    // The dependencies registered below can be injected as parameters into any destination of the
    // root graph rendered here.
    DestinationsNavHost(
        navGraph = NavGraphs.root,
        modifier = modifier,
        startRoute = NewMountingDestination,
        engine = engine,
        navController = navController,
        dependenciesContainerBuilder = {
            dependency(onBack)
            dependency(navController::navigateUp)
            dependency(storeOwner)
        }
    ) {
        // The start destination is composed manually because id, initialBearing, the callbacks and
        // the typed result recipient are not navigation arguments and must come from this scope.
        composable(NewMountingDestination) {
            NewMountingScreen(
                id = id,
                initialBearing = initialBearing,
                storeOwner = storeOwner,
                bearingResultRecipient = resultRecipient<BearingsPageWrapperDestination, String>(),
                onBack = onBack,
                backWithError = onBackWithError,
                destinationsNavigator = destinationsNavigator,
            )
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@RootNavGraph(start = true)
@Destination
@Composable
fun NewMountingScreen(
    id: String?,
    initialBearing: BearingModel?,
    storeOwner: ViewModelStoreOwner,
    bearingResultRecipient: ResultRecipient<BearingsPageWrapperDestination, String>,
    onBack: () -> Unit,
    backWithError: (Boolean) -> Unit,
    destinationsNavigator: DestinationsNavigator,
) {
    val context = LocalContext.current
    val bearingComposition = localMountingComposition.current
    // Scoped to the passed owner, not the back stack entry, so returning from a nested destination
    // finds the same instance with its loaded state.
    val viewModel = hiltViewModel<NewMountingViewModel>(storeOwner)

    val authenticated = bearingComposition.authenticated.collectAsStateWithLifecycle().value
    val reportState by bearingComposition.reportState.collectAsStateWithLifecycle()
    val dataModel by bearingComposition.dataModel.collectAsStateWithLifecycle()

    val hasNewData by viewModel.hasNewData.collectAsStateWithLifecycle()
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    val isLoadingGet by viewModel.isLoadingGet.collectAsStateWithLifecycle()

    val tabList = listOf(R.string.instructions, R.string.information)

    // The page count comes from tabList, so two pages, one per tab title.
    val pagerState = rememberPagerState(pageCount = { tabList.size })
    val snackbarHostState = remember { SnackbarHostState() }

    // Each dialog receives its MutableState directly, so the dialog can set it back to false when
    // dismissed.
    val shouldShowDraftPromptDialog = remember { mutableStateOf(false) }
    val shouldShowConfirmationDialog = remember { mutableStateOf(false) }
    val shouldShowConflictDialog = remember { mutableStateOf(false) }
    val shouldShowExportPdfDialog = remember { mutableStateOf(false) }

    // Logs "discard_mounting_changes" only for an explicit discard, with position_empty as the
    // string "true" or "false". In both cases it clears the draft with updateDraft(null) before
    // leaving.
    val backAndClean = { isDiscard: Boolean ->
        if(isDiscard) {
            Firebase.analytics.logEvent("discard_mounting_changes") {
                param("position_empty", dataModel.positions.isEmpty().toString())
            }
        }
        viewModel.updateDraft(null)
        onBack()
    }

    // Asks for confirmation only when there is unsaved data, the user is logged in and the report
    // is in EDIT. It reads hasNewData.value at press time instead of the collected state. Example:
    // a logged-out user with changes leaves at once, with the draft cleared and no discard event.
    val backWithCheckForChanges = {
        if (viewModel.hasNewData.value && authenticated && reportState == ReportState.EDIT) {
            shouldShowConfirmationDialog.value = true
            Firebase.analytics.logEvent("close_draft", null)
        }
        else
            backAndClean(false)
    }

    // Gives null when no initial bearing was passed. Otherwise it builds one position named from
    // the report_bearing_position string followed by " 1".
    val constructInitialPosition = {
        initialBearing?.let {
            BearingPositionModel(
                bearing = it,
                name = "${context.getString(R.string.report_bearing_position)} 1"
            )
        }
    }

    // System back goes through the same unsaved-changes check as the app bar back arrow.
    BackHandler(onBack = backWithCheckForChanges)

    // Save needs changes, no save in progress and at least one position. For example, new data
    // with zero positions keeps the button disabled.
    val enabledSaveConditional = hasNewData && !isLoading && !dataModel.positions.isEmpty()

    val measurementsComposition = localMountingComposition.current
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
    val pageTitleResId = if ( authenticated ) R.string.mounting_report else R.string.details_screen_mounting_title

    // Keyed on the lifecycle owner so the observer is registered again if the owner changes. On
    // every ON_RESUME, including the first one and each return to the app, the selected position
    // is reset to index 0.
    DisposableEffect(lifecycleOwner.value) {
        val lifecycle = lifecycleOwner.value.lifecycle
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    measurementsComposition.setSelectedPositionIndex(0)
                }
                else -> Unit
            }
        }
        lifecycle.addObserver(observer)

        // Removing the observer on dispose keeps it from outliving the screen.
        onDispose { lifecycle.removeObserver(observer) }
    }

    // Collected before the composition loads: a draft already held in memory is read and prompted
    // for at once, and a prompt emitted with no collector would be lost.
    LaunchedEffect(Unit) {
        viewModel.triggerDraftPrompt.collect {
            shouldShowDraftPromptDialog.value = true
        }
    }

    // Because the view model outlives this screen, the guard keeps the data from loading again
    // when the screen re-enters composition. A null id together with an optional initial position
    // is passed on unchanged.
    LaunchedEffect(Unit) {
        if(viewModel.isCompositionInitialized()) return@LaunchedEffect

        viewModel.loadComposition(
            bearingComposition,
            id,
            constructInitialPosition()
        )
    }

    LaunchedEffect(Unit) {
        // showSnackbar suspends until the snackbar closes, so a later emission waits until the
        // current message is gone.
        viewModel.triggerSaveSuccess.collect {
            snackbarHostState.showSnackbar(context.getString(R.string.mounting_saved))
        }
    }

    LaunchedEffect(Unit) {
        // The flow carries a count of failed uploads. Resetting it to 0 after the snackbar lets a
        // later positive count register as a new value. The reset value itself is ignored by the >
        // 0 check.
        val photoUploadFailureFlow = viewModel.triggerPhotoUploadFailure

        photoUploadFailureFlow.collect { failed ->
            if (failed > 0) {
                snackbarHostState.showSnackbar(context.getString(R.string.photo_upload_failure))
                photoUploadFailureFlow.value = 0
            }
        }
    }

    LaunchedEffect(Unit) {
        // Save and PDF export failures carry a status code. 409 opens the conflict dialog, which
        // offers overwrite or save as copy. Any other code, such as 500, shows the generic error
        // snackbar.
        merge(viewModel.triggerSaveFailure, viewModel.triggerExportPdfFailure)
            .collect { isConflict ->
                if (isConflict == 409)
                    shouldShowConflictDialog.value = true
                else
                    snackbarHostState.showSnackbar(context.getString(R.string.something_went_wrong))
            }
    }

    LaunchedEffect(Unit) {
        // A failed fetch of an existing mounting leaves the flow through backWithError(true)
        // instead of showing an empty form.
        viewModel.triggerGetMountingFailure.collect {
            backWithError(true)
        }
    }
    LaunchedEffect(Unit) {
        // The message is shown as a long toast and also emitted through a new PdfUrlCollector
        // built from the current context.
        viewModel.triggerExportPdfSuccess.collect { message ->
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            PdfUrlCollector(context).emit(message)
        }
    }

    LaunchedEffect(Unit) {
        // This event only opens the confirmation dialog. The export itself starts from the
        // dialog's positive action.
        viewModel.triggerExportPdf.collect {
            shouldShowExportPdfDialog.value = true
        }
    }

    Scaffold(
        modifier = Modifier.semantics {
            // Exposes test tags as resource ids so UI automation tools outside Compose can find
            // the elements.
            testTagsAsResourceId = true
        },
        topBar = {
            BAAppBar(
                title = stringResource(pageTitleResId),
                onBack = backWithCheckForChanges,
                actionIcons = listOf(
                    {
                        // The save action is shown only for logged-in users editing a report.
                        // While a save runs, a spinner replaces the button.
                        if (authenticated && reportState == ReportState.EDIT) {
                            if (isLoading)
                                CircularProgressIndicator()
                            else
                                TextButton(
                                    onClick = { viewModel.save() },
                                    enabled = enabledSaveConditional
                                ) {
                                    Text(text = stringResource(id = R.string.save))
                                }
                        }
                    }
                )
            )
        },
        snackbarHost = { BASnackbarHost(snackbarHostState = snackbarHostState) }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(top = innerPadding.calculateTopPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // While the fetch runs, only the loading view is drawn. Dialog flags set during
            // loading take effect once loading ends.
            if (isLoadingGet) {
                FullScreenLoading()
                return@Scaffold
            }

            NewMountingTabs(pagerState = pagerState, list = tabList)
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
            ) {
                NewMountingTabsContent(pagerState, storeOwner, destinationsNavigator, bearingResultRecipient)
            }

            // The prompt's positive action discards the draft: it logs the discard, clears the
            // draft and leaves. The negative button is the emphasised one.
            if (shouldShowDraftPromptDialog.value)
                BAAlertDialog(
                    title = stringResource(id = R.string.draft_prompt_title),
                    content = { Text(text = stringResource(id = R.string.draft_prompt_message)) },
                    positiveButtonText = stringResource(id = R.string.create_report_cancel_confirmation_dialog_positive_button),
                    showDialog = shouldShowDraftPromptDialog,
                    isNegativeButtonHighEmphasis = true,
                    onPositiveAction = { backAndClean(true) },
                )
            if (shouldShowConfirmationDialog.value) {

                // Wraps the discard call as a no-argument action, rebuilt whenever backAndClean
                // changes.
                val discardAction = remember(backAndClean) { { backAndClean(true) } }

                BAAlertDialog(
                    title = stringResource(id = R.string.mounting_unsaved_changes_dialog_title),
                    content = { Text(text = stringResource(id = R.string.mounting_unsaved_changes_dialog_message)) },
                    showDialog = shouldShowConfirmationDialog,
                    isDestructive = true,
                    positiveButtonText = stringResource(id = R.string.discard),
                    negativeButtonText = stringResource(id = R.string.create_report_cancel_confirmation_dialog_positive_button),
                    onPositiveAction = discardAction
                )
            }

            if (shouldShowConflictDialog.value) {
                // Overwrite replaces the conflicting server copy. The negative button saves as a
                // separate copy instead of just closing.
                BAAlertDialog(
                    title = stringResource(R.string.conflict_dialog_title),
                    content = { Text(text = stringResource(id = R.string.conflict_dialog_message)) },
                    showDialog = shouldShowConflictDialog,
                    isDestructive = true,
                    isPositiveButtonHighEmphasis = true,
                    positiveButtonText = stringResource(R.string.overwrite),
                    negativeButtonText = stringResource(R.string.save_as_copy),
                    onPositiveAction = { viewModel.overwrite() },
                    onNegativeAction = { viewModel.saveAsCopy() }
                )
            }

            if (shouldShowExportPdfDialog.value) {
                // stringResource is composable and cannot be called inside the click lambda, so
                // the language code is read here and captured for exportPdf.
                val languageCode = stringResource(id = R.string.language_code)

                BAAlertDialog(
                    title = stringResource(id = R.string.pdf_alert_title),
                    content = { Text(text = stringResource(id = R.string.pdf_alert_message)) },
                    positiveButtonText = stringResource(id = R.string.pdf_alert_action_button),
                    negativeButtonText = stringResource(id = R.string.cancel),
                    showDialog = shouldShowExportPdfDialog,
                    onPositiveAction = { viewModel.exportPdf(languageCode) }
                )
            }

        }
    }
}
