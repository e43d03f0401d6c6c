/*
 * A Compose screen for viewing or editing one bearing position inside a mounting report. The
 * position's own data lives in a BearingPositionViewModel tied to this destination. Saved or
 * deleted positions are written to a NewMountingViewModel fetched from the passed
 * ViewModelStoreOwner, so the wider mounting flow shares it. Results from the scan screen and the
 * other-product screen come back through two ResultRecipients and are applied to the position view
 * model. Editing controls appear only when the report state is EDIT, and saving or deleting pops
 * the back stack after the shared list is updated.
 */
package com.soltador.bearingassist.ui.new_mounting.instructions.bearing_position

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.tbd.ReportState
import com.soltador.bearingassist.ui.destinations.BearingsPageWrapperDestination
import com.soltador.bearingassist.ui.destinations.OtherBearingScreenDestination
import com.soltador.bearingassist.ui.main.localMountingComposition
import com.soltador.bearingassist.ui.new_mounting.NewMountingViewModel
import com.soltador.bearingassist.ui.shared.BAAlertDialog
import com.soltador.bearingassist.ui.shared.BAAppBar
import com.soltador.bearingassist.ui.shared.BAButton
import com.soltador.bearingassist.ui.shared.BAOutlinedButton
import com.soltador.bearingassist.ui.shared.CardLayout
import com.soltador.bearingassist.ui.shared.action_layout.variants.ViewReportActionLayout
import com.soltador.bearingassist.ui.shared.rememberFocusableScrollState
import kotlinx.coroutines.launch

/**
 * The two ResultRecipient parameters receive what the scan and other-product destinations return.
 * The viewModelStoreOwner must be the owner that holds the mounting-wide NewMountingViewModel, or
 * saves would go to a separate instance.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun BearingPositionScreen(
    viewModelStoreOwner: ViewModelStoreOwner,
    destinationsNavigator: DestinationsNavigator,
    scanResultRecipient: ResultRecipient<BearingsPageWrapperDestination, String>,
    otherResultRecipient: ResultRecipient<OtherBearingScreenDestination, OtherProductSelectionArgs>
) {
    val mountingComposition = localMountingComposition.current
    // Scoped to the supplied owner rather than this screen, so addPosition, replaceAtIndex and
    // removeSelectedPosition change the list that the rest of the mounting flow reads.
    val newMountingViewModel = hiltViewModel<NewMountingViewModel>(viewModelStoreOwner)
    // With no owner given, hiltViewModel uses the current navigation entry, so this instance lives
    // only as long as this screen stays on the back stack.
    val bearingPositionViewModel = hiltViewModel<BearingPositionViewModel>()
    // Kept as a State object rather than a delegated value because the code below reads
    // positionBearing.value to gate the save icon, the bearing card and the add button.
    val positionBearing = bearingPositionViewModel.positionBearing.collectAsStateWithLifecycle()
    val reportState by mountingComposition.reportState.collectAsStateWithLifecycle()
    val coroutineScope = rememberCoroutineScope()

    // The callback runs when BearingsPageWrapperDestination returns. A cancelled scan leaves the
    // position unchanged and logs nothing.
    scanResultRecipient.onNavResult { navResult ->
        when (navResult) {
            is NavResult.Canceled -> { }
            is NavResult.Value -> {
                // A null scan result ends the callback here, before the analytics event, so
                // nothing is recorded for it.
                val value = navResult.value ?: return@onNavResult
                // Launched in the remembered composition scope, so the scan handling is cancelled
                // if this screen leaves composition before it finishes.
                coroutineScope.launch {
                    newMountingViewModel.onBearingScanned(value, bearingPositionViewModel)
                }
                // This event is logged right after the launch, not after onBearingScanned
                // completes, so isNewPosition is read before the scan has been applied.
                Firebase.analytics.logEvent("report_position_select_bearing") {
                    param("new_position", bearingPositionViewModel.isNewPosition.toString())
                }
            }
        }
    }
    otherResultRecipient.onNavResult { createReportResult ->
        when (createReportResult) {
            is NavResult.Canceled -> { }
            is NavResult.Value -> {
                // A result without a product adds nothing, but the select-other-product event
                // below is still logged. productIndex is passed unchanged to addOtherProduct.
                createReportResult.value.product?.let { product ->
                    bearingPositionViewModel.addOtherProduct(product, createReportResult.value.productIndex)
                }
                Firebase.analytics.logEvent("report_position_select_other_product") {
                    param("new_position", bearingPositionViewModel.isNewPosition.toString())
                }
            }
        }
    }

    // The Int? argument is ignored; it exists so both navigation lambdas share one type. The scan
    // destination is always opened with true.
    val navigateToScanFragment: (Int?) -> Unit = {
        destinationsNavigator.navigate(BearingsPageWrapperDestination(true))
    }
    // The index is null from the add-other-products button and comes from OtherProductsList
    // through onEditProduct when an existing entry is edited.
    val navigateToOtherProductFragment: (Int?) -> Unit = { index ->
        destinationsNavigator.navigate(OtherBearingScreenDestination(index))
        Firebase.analytics.logEvent("report_position_add_other_product") {
            param("new_position", bearingPositionViewModel.isNewPosition.toString())
        }
    }
    // Clearing the bearing disables the save icon, empties the bearing card and brings back the
    // add-bearing button, because all three read positionBearing.value.
    val removeProduct: () -> Unit = {
        bearingPositionViewModel.positionBearing.value = null
        Firebase.analytics.logEvent("report_position_delete_bearing") {
            param("new_position", bearingPositionViewModel.isNewPosition.toString())
        }
    }
    // A null suppliedBearingPosition means the screen was opened to create a position, so the
    // result is appended. Otherwise it overwrites the entry it came from; a position opened at
    // index 2 is replaced through replaceAtIndex(2, ...). The back stack is popped only after the
    // shared list is updated.
    val saveBearingPosition: () -> Unit = {
        if (bearingPositionViewModel.suppliedBearingPosition == null) {
            newMountingViewModel.addPosition(bearingPositionViewModel.getConstructedBearingPosition())
        } else {
            newMountingViewModel.replaceAtIndex(bearingPositionViewModel.suppliedPositionIndex, bearingPositionViewModel.getConstructedBearingPosition())
        }
        Firebase.analytics.logEvent("report_position_save") {
            param("new_position", bearingPositionViewModel.isNewPosition.toString())
        }
        destinationsNavigator.popBackStack()
    }
    // Only an existing position whose bearing designation differs counts as a replacement
    val hasBearingChanged: () -> Boolean = {
        bearingPositionViewModel.suppliedBearingPosition?.let {
            // A new position gives false through the elvis operator. When the old and new bearings
            // both lack a designation, null equals null and there is no replacement.
            it.bearing?.designation != bearingPositionViewModel.getConstructedBearingPosition().bearing?.designation
        } ?: false
    }

    // Both flags survive recomposition through remember. The MutableState objects themselves are
    // passed to BAAlertDialog, not their values.
    val shouldShowReplaceConfirmationAlert = remember { mutableStateOf(false) }
    val shouldShowDeleteConfirmationAlert = remember { mutableStateOf(false) }
    Scaffold(
        modifier = Modifier.semantics {
            // Exposes Compose test tags as resource ids, so UI automation tools outside Compose
            // can find these nodes.
            testTagsAsResourceId = true
        },
        topBar = {
            BAAppBar(
                title = stringResource(R.string.report_bearing_position),
                onBack = { destinationsNavigator.popBackStack() },
                actionIcons = listOf<@Composable () -> Unit>({
                    // The save action exists only in EDIT state and is disabled until a bearing is
                    // set, so a position without a bearing cannot be saved from here.
                    if (reportState == ReportState.EDIT) {
                        IconButton(
                            enabled = positionBearing.value != null,
                            onClick = {
                                if (hasBearingChanged()) {
                                    // A changed designation on an existing position saves only
                                    // after the replacement dialog is confirmed, because that
                                    // dialog's positive action is saveBearingPosition.
                                    shouldShowReplaceConfirmationAlert.value = true
                                } else {
                                    saveBearingPosition()
                                }
                            }
                        ) {
                            Icon(
                                imageVector = Icons.Outlined.Check,
                                contentDescription = stringResource(R.string.create_report_button_save)
                            )
                        }
                    }
                })
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = paddingValues.calculateTopPadding())
                .padding(
                    horizontal = dimensionResource(R.dimen.spacing_normal),
                    vertical = dimensionResource(R.dimen.spacing_half)
                )
                .verticalScroll(rememberFocusableScrollState())
        ) {
            ViewReportActionLayout(Modifier.padding(top = dimensionResource(R.dimen.spacing_half)))
            CardLayout(
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.spacing_half))
                    .semantics { testTagsAsResourceId = true },
                label = stringResource(R.string.product_type_bearing),
            ) {
                // With no bearing set, the card shows only its label, and the add-bearing button
                // below takes the product item's place.
                positionBearing.value?.let { bearing ->
                    BearingPositionProductItem(
                        bearing = bearing,
                        isEditing = reportState == ReportState.EDIT,
                        onReplace = { navigateToScanFragment(null) },
                        onRemove = removeProduct,
                    )
                }
            }
            // The button shows whenever no bearing is set, whatever the report state. It opens the
            // same scan flow as the product item's replace action.
            if (positionBearing.value == null) {
                BAButton(
                    label = stringResource(R.string.button_add_bearing),
                    leadingIcon = Icons.Outlined.Add,
                ) { navigateToScanFragment(null) }
            }
            CardLayout(
                modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_half)),
                label = stringResource(R.string.report_bearing_position),
            ) {
                BearingPositionDetails(
                    viewModel = bearingPositionViewModel,
                    isEditing = reportState == ReportState.EDIT,
                )
            }
            // In view mode the other-products card is hidden when the list is empty. In EDIT it
            // always shows, so products can be added.
            if (reportState == ReportState.EDIT || bearingPositionViewModel.positionOtherProducts.isNotEmpty()) {
                CardLayout(
                    modifier = Modifier.semantics { testTagsAsResourceId = true },
                    label = stringResource(R.string.reports_create_alert_otherproducts),
                ) {
                    OtherProductsList(
                        viewModel = bearingPositionViewModel,
                        isEditing = reportState == ReportState.EDIT,
                        onEditProduct = navigateToOtherProductFragment,
                    )
                }
            }
            if (reportState == ReportState.EDIT) {
                BAOutlinedButton(
                    Modifier
                        .padding(bottom = dimensionResource(R.dimen.spacing_half))
                        .composed {
                            // The padding is chosen inside composed, so it follows the list's
                            // current emptiness. Top spacing is added only while there are no
                            // other products.
                            if (bearingPositionViewModel.positionOtherProducts.isEmpty()) {
                                padding(top = dimensionResource(R.dimen.spacing_half))
                            } else {
                                this
                            }
                        },
                    Icons.Outlined.Add,
                    stringResource(R.string.button_add_other_products),
                ) { navigateToOtherProductFragment(null) }
                // Delete is offered only for a position that already exists in the report; a new
                // one has nothing to remove, so the user just navigates back.
                if (bearingPositionViewModel.suppliedBearingPosition != null) {
                    BAOutlinedButton(
                        Modifier
                            .fillMaxWidth()
                            .padding(bottom = dimensionResource(R.dimen.spacing_normal)),
                        ImageVector.vectorResource(R.drawable.ic_delete_variant),
                        stringResource(R.string.button_delete_position),
                        true,
                    ) { shouldShowDeleteConfirmationAlert.value = true }
                }
            }
            // The dialog is composed only while its flag is true, and it receives the flag so it
            // can control it.
            if (shouldShowReplaceConfirmationAlert.value) {
                BAAlertDialog(
                    stringResource(R.string.bearing_replacement),
                    { Text(text = stringResource(R.string.bearing_replacement_description)) },
                    shouldShowReplaceConfirmationAlert,
                    true,
                    positiveButtonText = stringResource(R.string.create_report_button_save),
                    negativeButtonText = stringResource(R.string.keep_editing),
                    onPositiveAction = saveBearingPosition,
                )
            }
            // The positive action removes the entry at suppliedPositionIndex from the shared list
            // and then leaves the screen.
            if (shouldShowDeleteConfirmationAlert.value) {
                BAAlertDialog(
                    stringResource(R.string.button_delete_position),
                    { Text(text = stringResource(R.string.delete_position_description)) },
                    shouldShowDeleteConfirmationAlert,
                    true,
                    positiveButtonText = stringResource(R.string.delete),
                    negativeButtonText = stringResource(R.string.keep_editing),
                    onPositiveAction = {
                        newMountingViewModel.removeSelectedPosition(bearingPositionViewModel.suppliedPositionIndex)
                        destinationsNavigator.popBackStack()
                    },
                )
            }
        }
    }
}
