/*
 * Builds the instructions screen of a new mounting, driven by the authentication flag, report
 * state and data model that it collects from LocalMountingComposition. Signed-in users see the
 * report view (action bar and summary in VIEW state) and the selected products list; other users
 * get a sign-in call to action, an add-bearing button and a single bearing row. A designation
 * picked on the bearings screen comes back through the result recipient, is looked up in
 * NewMountingViewModel and written into position 0. The checklist is always shown below, and a
 * one-time scroll to the bottom runs when the view model starts with an initial position.
 */
package com.soltador.bearingassist.ui.new_mounting.instructions

import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.tbd.BearingPositionModel
import com.soltador.bearingassist.model.tbd.ReportState
import com.soltador.bearingassist.ui.destinations.BearingPositionScreenDestination
import com.soltador.bearingassist.ui.destinations.BearingsPageWrapperDestination
import com.soltador.bearingassist.ui.destinations.GetDismountInstructionsDestination
import com.soltador.bearingassist.ui.destinations.GetMountInstructionsDestination
import com.soltador.bearingassist.ui.destinations.MeasureTypeSelectScreenDestination
import com.soltador.bearingassist.ui.main.LocalMountingComposition
import com.soltador.bearingassist.ui.new_mounting.NewMountingViewModel
import com.soltador.bearingassist.ui.new_mounting.instructions.layouts.SummaryLayout
import com.soltador.bearingassist.ui.new_mounting.layouts.ChecklistLayout
import com.soltador.bearingassist.ui.new_mounting.layouts.ProductRowLayout
import com.soltador.bearingassist.ui.new_mounting.layouts.SelectedProductsLayout
import com.soltador.bearingassist.ui.new_mounting.layouts.authentication_cta.AuthenticationCTA
import com.soltador.bearingassist.ui.shared.BAButton
import com.soltador.bearingassist.ui.shared.CardLayout
import com.soltador.bearingassist.ui.shared.rememberFocusableScrollState
import com.soltador.bearingassist.ui.shared.action_layout.variants.ViewReportActionLayout
import com.soltador.bearingassist.ui.theme.grayBlue
import com.soltador.bearingassist.util.Constants
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun InstructionsLayout(
    storeOwner: ViewModelStoreOwner,
    destinationsNavigator: DestinationsNavigator,
    bearingResultRecipient: ResultRecipient<BearingsPageWrapperDestination, String>
) {
    val localComposition = LocalMountingComposition.current

    // The view model is scoped to the given storeOwner, so it is shared with any other caller that
    // uses the same owner; the same owner is also passed on to ChecklistLayout.
    val newMountingViewModel: NewMountingViewModel = hiltViewModel(storeOwner)

    val isAuthenticated by localComposition.authenticated.collectAsStateWithLifecycle()
    val reportState by localComposition.reportState.collectAsStateWithLifecycle()
    val dataModel by localComposition.dataModel.collectAsStateWithLifecycle()
    // This is the positions list from the current snapshot, and the result callback below reads it
    // when it runs to choose between adding and replacing.
    val positions = dataModel.positions

    val context = LocalContext.current

    val coroutineScope = rememberCoroutineScope()

    val scrollState = rememberFocusableScrollState()

    // rememberSaveable keeps the flag across recreation, where LaunchedEffect(Unit) runs again;
    // without it the screen would scroll to the bottom a second time.
    var initialRenderPassed by rememberSaveable { mutableStateOf(false) }

    // Handles the designation returned from BearingsPageWrapperDestination; a canceled pick
    // changes nothing.
    bearingResultRecipient.onNavResult { result ->
        when (result) {
            is NavResult.Canceled -> return@onNavResult
            is NavResult.Value -> {
                // A null designation is ignored, leaving the current positions unchanged.
                val productId = result.value ?: return@onNavResult

                coroutineScope.launch {
                    // The lookup runs in the screen's coroutine scope, and an unknown designation
                    // returns null, which aborts the update without feedback.
                    val bearingModel = newMountingViewModel.getProductByDesignation(productId) ?: return@launch

                    // The name is the position resource string with " 1" appended, since this path
                    // only ever fills the first slot.
                    val bearingPositionModel = BearingPositionModel(
                        bearing = bearingModel,
                        name = context.getString(R.string.report_bearing_position) + " 1",
                    )

                    // An empty list gets one entry and a non-empty one has index 0 overwritten, so
                    // this path never makes the list longer than one entry.
                    if (positions.isEmpty()) newMountingViewModel.addPosition(bearingPositionModel)
                    else newMountingViewModel.replaceAtIndex(0, bearingPositionModel)
                }
            }
        }
    }

    // The position argument is ignored: the add button passes null and ProductRowLayout passes its
    // index, and both open the same bearings destination flagged as coming from a new mounting.
    val navigateToBearingsFragment = { position: Int? ->
        destinationsNavigator.navigate(BearingsPageWrapperDestination(isNavigatedFromNewMounting = true))
    }

    val navigateToMounting = {
        destinationsNavigator.navigate(GetMountInstructionsDestination())
    }

    val navigateToDismounting = {
        destinationsNavigator.navigate(GetDismountInstructionsDestination())
    }

    val navigateToMeasurements = {
        destinationsNavigator.navigate(MeasureTypeSelectScreenDestination())
    }

    // Opens the position editor for the given index with the existing product (or null), titled
    // with the position string, then logs "report_add_position" with no parameters.
    val onNavigateToAddProduct = { position: Int, product: Parcelable? ->
        val positionTitle = context.getString(R.string.report_bearing_position)
        destinationsNavigator.navigate(
            BearingPositionScreenDestination(
                positionIndex = position,
                bearingPosition = product,
                bearingPositionString = positionTitle
            )
        )
        Firebase.analytics.logEvent("report_add_position", null)
    }

    // Always removes index 0, which matches the single row that ProductRowLayout shows with
    // productIndex 0.
    val removeProduct = {
        newMountingViewModel.removeSelectedPosition(0)
    }

    // On first render with an initial position, scroll to the bottom once
    LaunchedEffect(Unit) {
        // The flag is set before the scroll is launched, so the scroll happens once per saved
        // state even if the effect runs again.
        if (!initialRenderPassed && newMountingViewModel.hasInitialPosition) {
            initialRenderPassed = true

            coroutineScope.launch {
                // The scroll waits INSTRUCTIONS_SCROLL_DELAY and then animates to the maxValue
                // read at that moment. It runs in the remembered scope rather than the effect's
                // own scope.
                delay(Constants.INSTRUCTIONS_SCROLL_DELAY)
                scrollState.animateScrollTo(scrollState.maxValue, tween(Constants.INSTRUCTIONS_SCROLL_ANIMATION_DURATION))
            }
        }
    }

    Scaffold(
        modifier = Modifier
            .semantics {
                // Lets UI automation tools see the testTag values below, such as the
                // add-first-position button, as resource IDs.
                testTagsAsResourceId = true
            }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(top = innerPadding.calculateTopPadding())
                .background(color = grayBlue)
                .fillMaxSize()
        ) {

            // Only this inner column scrolls, so the outer column keeps the background filling the
            // whole screen while the content moves.
            Column(
                modifier = Modifier
                    .verticalScroll(state = scrollState)
                    .padding(
                        top = dimensionResource(id = R.dimen.spacing_normal),
                        bottom = dimensionResource(id = R.dimen.spacing_extreme)
                    ),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_small))
            ) {
                // The signed-in branch shows the product list, topped by the action layout and
                // summary only when the report is in VIEW state.
                if (isAuthenticated) {
                    if (reportState == ReportState.VIEW) {
                        ViewReportActionLayout(
                            modifier = Modifier
                                .padding(
                                    horizontal = dimensionResource(id = R.dimen.spacing_normal)
                                )
                        )

                        SummaryLayout(modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.spacing_normal)))
                    }

                    // Adding or editing a product from this list goes through
                    // onNavigateToAddProduct with the tapped index.
                    SelectedProductsLayout(
                        modifier = Modifier
                            .padding(horizontal = dimensionResource(id = R.dimen.spacing_normal)),
                        reportState = reportState,
                        onNavigateToAddProduct = onNavigateToAddProduct
                    )
                } else {
                    // For guests with no initial position, the call to action is shown, plus an
                    // add button while no position exists yet.
                    if (!newMountingViewModel.hasInitialPosition) {
                        AuthenticationCTA(
                            modifier = Modifier
                                .padding(horizontal = dimensionResource(id = R.dimen.spacing_normal)),
                            eventPage = Constants.Companion.Params.Page.NEW_MOUNTING_INSTRUCTIONS
                        )

                        if (positions.isEmpty()) {
                            BAButton(
                                modifier = Modifier
                                    .testTag("btn_add_first_position_unauthenticated")
                                    .semantics(mergeDescendants = false) {
                                        contentDescription =
                                            "content_description_btn_add_first_position_unauthenticated"
                                    }
                                    .padding(horizontal = dimensionResource(id = R.dimen.spacing_normal)),
                                label = stringResource(R.string.button_add_bearing)
                            ) {
                                // Passing null reaches the same bearings destination that the
                                // row's replace action opens.
                                navigateToBearingsFragment(null)
                            }
                        }
                    }

                    // The first position's bearing is shown whenever one exists, even when
                    // hasInitialPosition hid the call to action. A position without a bearing
                    // renders nothing here.
                    positions.firstOrNull()?.bearing?.let {
                        CardLayout(
                            modifier = Modifier
                                .padding(horizontal = dimensionResource(id = R.dimen.spacing_normal)),
                            label = stringResource(id = R.string.product_type_bearing)
                        ) {
                            ProductRowLayout(
                                product = it,
                                productImageURL = it.photoURL,
                                productIndex = 0,
                                navigateToReplace = navigateToBearingsFragment,
                                removeProduct = removeProduct
                            )
                        }
                    }
                }

                // The checklist sits outside the authentication branches, so it appears for every
                // user and report state, with navigation to the mount, dismount and measurement
                // screens.
                ChecklistLayout(
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(id = R.dimen.spacing_normal)),
                    storeOwner = storeOwner,
                    reportState = reportState,
                    navigateToMounting = navigateToMounting,
                    navigateToDismounting = navigateToDismounting,
                    navigateToMeasurements = navigateToMeasurements
                )
            }
        }
    }
}
