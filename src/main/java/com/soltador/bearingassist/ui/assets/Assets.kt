/*
 * Shows a list of assets to pick from, for two navigation contexts. AssetsPage hosts a nested
 * asset graph whose start is the self-contained wrapper, and the mounting flow can use the other
 * wrapper. Both wrappers feed one shared screen and differ in two ways: what they do with a value
 * coming back from asset creation, and whether back and select are enabled. The shared screen gets
 * its view model from Hilt and collects its state. It loads assets once on entry if the user is
 * authenticated, then renders a loading view, the loaded team list, or an information layout with
 * an optional login prompt and retry.
 */
package com.soltador.bearingassist.ui.assets

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.rememberNavController
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.animations.rememberAnimatedNavHostEngine
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.NavGraphs
import com.soltador.bearingassist.ui.assets.layouts.AssetSelectionLoadedContent
import com.soltador.bearingassist.ui.destinations.AssetCreationAssetsWrapperDestination
import com.soltador.bearingassist.ui.destinations.AssetCreationMountingWrapperDestination
import com.soltador.bearingassist.ui.new_mounting.layouts.authentication_cta.AuthenticationCTA
import com.soltador.bearingassist.ui.shared.ActionTextButton
import com.soltador.bearingassist.ui.shared.BAAppBar
import com.soltador.bearingassist.ui.shared.FullScreenLoading
import com.soltador.bearingassist.ui.shared.InformationLayout
import com.soltador.bearingassist.util.Constants

/**
 * Creates its own nav controller, so the asset graph keeps a back stack apart from the caller's
 * controller.
 */
@OptIn(ExperimentalAnimationApi::class, ExperimentalMaterialNavigationApi::class)
@Destination
@Composable
fun AssetsPage() {
    DestinationsNavHost(
        navGraph = NavGraphs.assets,
        engine = rememberAnimatedNavHostEngine(),
        navController = rememberNavController()
    )
}

/**
 * Start of the asset graph. isSelfContained is true here, so the shared screen shows no back arrow
 * and passes no select handler to the list.
 */
@AssetsNavGraph(start = true)
@Destination
@Composable
fun AssetSelectionAssetsWrapper(
    destinationsNavigator: DestinationsNavigator,
    resultNavigator: ResultBackNavigator<AssetSelectionArgs>,
    createAssetResultRecipient: ResultRecipient<AssetCreationAssetsWrapperDestination, AssetSelectionArgs>,
    ) {
    // A value returned from asset creation reloads the list shown by this selection; a canceled
    // creation leaves the user on the list.
    AssetSelectionScreen(
        destinationsNavigator = destinationsNavigator,
        resultNavigator = resultNavigator,
        onNavResult = { reload ->
            createAssetResultRecipient.onNavResult { result ->
                when (result) {
                    is NavResult.Canceled -> {}
                    is NavResult.Value -> reload()
                }
            }
        },
        navigateToAssetCreation = {
            destinationsNavigator.navigate(AssetCreationAssetsWrapperDestination)
        },
        isSelfContained = true,
    )
}

/**
 * When asset creation returns a value, that value is forwarded unchanged as this screen's own
 * result. The caller then receives the new asset without picking it from the list.
 */
@Destination
@Composable
fun AssetSelectionMountingWrapper(
    destinationsNavigator: DestinationsNavigator,
    resultNavigator: ResultBackNavigator<AssetSelectionArgs>,
    createAssetResultRecipient: ResultRecipient<AssetCreationMountingWrapperDestination, AssetSelectionArgs>,
    ) {
    // Wraps navigateBack so it can be used as a plain function in the result handler below.
    fun goBackWithResult(result: AssetSelectionArgs) =
        resultNavigator.navigateBack(result)

    // The reload callback handed in by AssetSelectionScreen is ignored here, because a created
    // asset leaves the screen instead of refreshing it.
    AssetSelectionScreen(
        destinationsNavigator = destinationsNavigator,
        resultNavigator = resultNavigator,
        onNavResult = {
            createAssetResultRecipient.onNavResult { result ->
                when (result) {
                    is NavResult.Canceled -> {}
                    is NavResult.Value -> goBackWithResult(result.value)
                }
            }
        },
        navigateToAssetCreation = {
            destinationsNavigator.navigate(AssetCreationMountingWrapperDestination)
        },
    )
}

/**
 * onNavResult is itself composable and receives the reload action, so each wrapper registers its
 * creation-result listener inside this composition. isSelfContained defaults to false, which gives
 * a back arrow and lets taps on assets return a result.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AssetSelectionScreen(
    destinationsNavigator: DestinationsNavigator,
    resultNavigator: ResultBackNavigator<AssetSelectionArgs>,
    onNavResult: @Composable (() -> Unit) -> Unit,
    navigateToAssetCreation: () -> Unit,
    isSelfContained: Boolean = false,
) {
    val assetsViewModel = hiltViewModel<AssetsViewModel>()
    val viewState by assetsViewModel.viewState.collectAsStateWithLifecycle()
    // Hands loadAssets to the wrapper as the reload action, and each wrapper decides whether to
    // call it.
    onNavResult(assetsViewModel::loadAssets)

    fun goBackWithResult(result: AssetSelectionArgs) {
        resultNavigator.navigateBack(result)
    }

    // The Unit key runs this once when the screen enters composition, not on recomposition.
    // Authentication is checked only at that moment.
    LaunchedEffect(Unit) {
        if (assetsViewModel.authenticated.value) {
            assetsViewModel.loadAssets()
        }
    }

    Scaffold(
        modifier = Modifier.semantics {
            // Exposes test tags as resource ids so that UI automation can find elements by id.
            testTagsAsResourceId = true
        },
        topBar = {
            BAAppBar(
                title = stringResource(id = R.string.select_asset_pagetitle),
                onBack = if (isSelfContained.not()) { { destinationsNavigator.popBackStack() } } else null,
                actionIcons = listOf({
                    // While logged out there is no add button. A click first navigates to creation
                    // and then logs the add_asset event with no parameters.
                    if (viewState != AssetsViewState.ERROR_LOGGED_OUT) {
                        ActionTextButton(
                            onClick = {
                                navigateToAssetCreation()
                                Firebase.analytics.logEvent("add_asset", null)
                            },
                            text = stringResource(id = R.string.other_product_button_add),
                        )
                    }
                })
            )
        }
    ) {
        Column(
            modifier = Modifier.padding(top = it.calculateTopPadding()),
        ) {

            when (viewState) {
                AssetsViewState.LOADING -> FullScreenLoading()
                // If the screen is not self-contained, selecting an asset calls goBackWithResult,
                // which pops this screen and returns the asset to its caller. If it is
                // self-contained, the list gets null as its select handler.
                AssetsViewState.LOADED -> AssetSelectionLoadedContent(
                    teams = assetsViewModel.teams,
                    onSelect = if (isSelfContained) null else ::goBackWithResult
                )

                else -> {
                    // Every other state must carry both a title and a description resource id,
                    // because the !! calls below throw if either is null.
                    Column(
                        modifier = Modifier.padding(dimensionResource(id = R.dimen.spacing_normal)),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The login prompt sits above the information layout only in the
                        // logged-out state.
                        if (viewState == AssetsViewState.ERROR_LOGGED_OUT) {
                            AuthenticationCTA(
                                modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.spacing_normal)),
                                eventPage = Constants.Companion.Params.Page.ASSETS,
                            )
                        }

                        // Only ERROR_ISSUE gets a try-again button, which calls loadAssets again.
                        // Other non-loaded states show the message with no action.
                        InformationLayout(
                            icon = ImageVector.vectorResource(id = R.drawable.ic_assets),
                            title = stringResource(id = viewState.titleResId!!),
                            description = stringResource(id = viewState.descriptionResId!!),
                            actionLabel = if (viewState == AssetsViewState.ERROR_ISSUE) {
                                stringResource(id = R.string.button_try_again)
                            } else {
                                null
                            },
                            action = if (viewState == AssetsViewState.ERROR_ISSUE) { { assetsViewModel.loadAssets() } } else null
                        )
                    }
                }
            }
        }
    }

}
