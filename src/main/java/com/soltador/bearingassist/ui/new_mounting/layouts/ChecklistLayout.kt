/*
 * Renders the mounting report's checklist card, one row per item in NewMountingViewModel's
 * checklist, where a row either toggles the item's completion or opens the mount, dismount or
 * measurement screen. ChecklistLayout reads the view model's item list and the shared data model's
 * positions, builds each row's toggle and navigation handlers with analytics logging, and passes
 * them to ChecklistRowItem. ChecklistRowItem works out enabling, colours, a progress badge and a
 * chevron from the report state and the item, and plays a one-time ripple on mount and dismount
 * rows. Both call hiltViewModel with the same storeOwner, so both get the same view model
 * instance.
 */
package com.soltador.bearingassist.ui.new_mounting.layouts

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.tbd.AnyChecklistable
import com.soltador.bearingassist.model.tbd.CompletenessState
import com.soltador.bearingassist.model.tbd.ReportState
import com.soltador.bearingassist.model.tbd.inverted
import com.soltador.bearingassist.model.view.MountingChecklistItem
import com.soltador.bearingassist.model.view.MountingStep
import com.soltador.bearingassist.ui.main.LocalMountingComposition
import com.soltador.bearingassist.ui.new_mounting.NewMountingViewModel
import com.soltador.bearingassist.ui.shared.CardLayout
import com.soltador.bearingassist.ui.theme.Black
import com.soltador.bearingassist.ui.theme.Clay
import com.soltador.bearingassist.ui.theme.GreyBase
import com.soltador.bearingassist.ui.theme.GreyDarker
import com.soltador.bearingassist.ui.theme.GreyLight
import com.soltador.bearingassist.ui.theme.InProgress
import com.soltador.bearingassist.ui.theme.SKFBlack
import com.soltador.bearingassist.ui.theme.White
import com.soltador.bearingassist.util.Constants
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Builds the checklist card. A row for a plain step toggles its completion when clicked.
 * Navigation on MOUNT, DISMOUNT and MEASURE rows is only wired once the data model holds at least
 * one position.
 */
@Composable
fun ChecklistLayout(
    modifier: Modifier = Modifier,
    storeOwner: ViewModelStoreOwner,
    reportState: ReportState,
    navigateToMounting: () -> Unit,
    navigateToDismounting: () -> Unit,
    navigateToMeasurements: () -> Unit,
) {
    val mountingComposition = LocalMountingComposition.current
    // Because storeOwner is passed in, this resolves the same NewMountingViewModel that the row
    // items and the owning screen use, so edits made here land in the list they display.
    val viewModel = hiltViewModel<NewMountingViewModel>(storeOwner)
    // Collected with lifecycle awareness, so a change to positions recomposes the card. Only
    // positions is used from this state.
    val state by mountingComposition.dataModel.collectAsStateWithLifecycle()
    val reportPositions = state.positions

    // The element order defines both the on-screen order of the rows and the index that
    // onCheckItem writes back to.
    val mountingChecklistItems = viewModel.mountingChecklistItems

    // Reads the current state from the view model's list rather than from the captured item and
    // inverts it. It then stores a copy of the captured item with that state at the same index and
    // pushes the list to the data model through updateDataModelChecklist.
    val onCheckItem = { index: Int, checklistItem: MountingChecklistItem ->
        val inverted = viewModel.mountingChecklistItems[index].completenessState.inverted
        viewModel.mountingChecklistItems[index] = checklistItem.copy(completenessState = inverted)
        viewModel.updateDataModelChecklist()

        // Track toggled check-list-item
        val params = when (checklistItem.step) {
            // Only these four checkable steps map to named analytics params. Any other step is
            // logged under UNKNOWN.
            MountingStep.PLAN -> Constants.Companion.Params.Checklist.PLAN_AND_PREPARE
            MountingStep.GATHER -> Constants.Companion.Params.Checklist.GATHER_TOOLS
            MountingStep.INSPECT -> Constants.Companion.Params.Checklist.INSPECT
            MountingStep.LUBRICATE -> Constants.Companion.Params.Checklist.LUBRICATION
            else -> Constants.Companion.Params.Checklist.UNKNOWN
        }
        Firebase.analytics.logEvent("report_checklist_${params.value}") {
            param("selected", (inverted == CompletenessState.COMPLETED).toString())
        }
    }

    CardLayout(modifier, label = stringResource(R.string.checklist)) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_tiny)),
            horizontalAlignment = Alignment.Start
        ) {
            // Rows are keyed by their position in this list, and each row's toggle closure
            // captures that index.
            mountingChecklistItems.forEachIndexed { index, item ->
                val action: (() -> Unit)? = when (item.step) {
                    // Only DISMOUNT, MOUNT and MEASURE rows get a navigation target. Every other
                    // step leaves action null, so its row toggles instead.
                    MountingStep.DISMOUNT -> navigateToDismounting
                    MountingStep.MOUNT -> navigateToMounting
                    MountingStep.MEASURE -> navigateToMeasurements
                    else -> null
                }
                // When there are no report positions, onClick is null even for navigatable rows,
                // so a click falls through to checkItem in ChecklistRowItem and toggles the item.
                // When positions exist, navigation runs first and the analytics event is logged
                // after it.
                val onClick: (() -> Unit)? = if (reportPositions.isEmpty()) null else action?.let {
                    {
                        it()
                        val eventName = when (item.step) {
                            MountingStep.MOUNT -> Constants.Companion.Params.Checklist.MOUNT
                            MountingStep.DISMOUNT -> Constants.Companion.Params.Checklist.DISMOUNT
                            MountingStep.MEASURE -> Constants.Companion.Params.Checklist.MEASURE
                            else -> Constants.Companion.Params.Checklist.UNKNOWN
                        }
                        // Navigation events are logged without parameters, unlike toggle events,
                        // which carry selected.
                        Firebase.analytics.logEvent("report_checklist_${eventName.value}", null)
                    }
                }
                // This matches exactly the three steps that have an action. It controls the
                // chevron and whether rows can be clicked in VIEW state, whether or not positions
                // exist.
                val isNavigatable =
                    item.step == MountingStep.MOUNT || item.step == MountingStep.DISMOUNT || item.step == MountingStep.MEASURE
                // Covers MOUNT and DISMOUNT but not MEASURE, and is used only to gate the one-time
                // ripple.
                val isDisMount = item.step == MountingStep.MOUNT || item.step == MountingStep.DISMOUNT
                // The localized title serves as both the row text and the basis of the semantics
                // tag.
                val stringResource = stringResource(item.step.titleId)
                Box(modifier = Modifier.semantics {
                    // Spaces become underscores and the result is lowercased, so a title "Gather
                    // Tools" gives "checklist_item_gather_tools". The tag therefore changes with
                    // the device language.
                    contentDescription = "checklist_item_${stringResource.replace(" ", "_")}".lowercase()
                }) {
                    ChecklistRowItem(
                        checkItem = { onCheckItem.invoke(index, item) },
                        text = stringResource,
                        shouldShowIcon = true,
                        isNavigatable = isNavigatable,
                        navigateToScreen = onClick,
                        anyChecklistable = item,
                        reportState = reportState,
                        isDisMount = isDisMount,
                        storeOwner = storeOwner
                    )
                }
            }
        }
    }
}

/**
 * Draws one checklist row. A click runs navigateToScreen when it is non-null and checkItem
 * otherwise, because invoking the navigation lambda yields Unit, so the elvis branch never fires
 * in that case.
 */
@Composable
fun ChecklistRowItem(
    anyChecklistable: AnyChecklistable,
    checkItem: () -> Unit,
    text: String,
    shouldShowIcon: Boolean,
    isNavigatable: Boolean,
    navigateToScreen: (() -> Unit)? = null,
    reportState: ReportState = ReportState.EDIT,
    storeOwner: ViewModelStoreOwner,
    isDisMount: Boolean = false,
) {
    // Only hasInitialPosition is read here, to decide whether the startup ripple plays.
    val viewModel = hiltViewModel<NewMountingViewModel>(storeOwner)
    val checklistItemCompletenessState = anyChecklistable.checklistCompleteness
    //Enabled in report state VIEW or if item is enabled
    val isEnabled = reportState == ReportState.VIEW || anyChecklistable.getIsEnabled()
    val configuration = LocalConfiguration.current
    val coroutineScope = rememberCoroutineScope()
    val source = remember { MutableInteractionSource() }
    // rememberSaveable keeps this flag across configuration changes, so the ripple is not replayed
    // after rotation. Plain remember would reset it.
    var initialRenderPassed by rememberSaveable { mutableStateOf(false) }
    @Suppress("DEPRECATION_ERROR")
    val indication = rememberRipple(
        bounded = true, radius = configuration.screenWidthDp.dp / 2, color = Clay
    )

    // Plays a press/release ripple once on the first render of a mount/dismount row
    LaunchedEffect(Unit) {
        // Returns early if the ripple has already played, if the view model has no initial
        // position, or if this is not a mount or dismount row. The flag is set before launching,
        // so a later run of the effect cannot start a second ripple.
        if (initialRenderPassed || !viewModel.hasInitialPosition || !isDisMount) {
            return@LaunchedEffect
        }
        initialRenderPassed = true
        // Runs in the remembered scope, which is tied to this row's composition rather than to the
        // effect itself.
        coroutineScope.launch {
            // The press originates at Offset.Zero, so the ripple spreads from the row's top-left
            // corner. The delays come from Constants.
            val press = PressInteraction.Press(Offset.Zero)
            delay(Constants.CHECKLIST_RIPPLE_PRESS_DELAY)
            source.emit(press)
            // The release references the same press object, which lets the indication pair them
            // and finish that ripple.
            val release = PressInteraction.Release(press)
            delay(Constants.CHECKLIST_RIPPLE_RELEASE_DELAY)
            source.emit(release)
        }
    }

    @Suppress("DEPRECATION_ERROR")
    CompositionLocalProvider(LocalRippleTheme provides RippleAlphaOverride) {
        CardLayout(onClick = if (!isEnabled) ({ }) else null) {
            // The row can be clicked in EDIT only when the item itself is enabled, and in VIEW
            // only when the row is navigatable. Any other report state disables the click. The
            // background is drawn before clipping, and both use the same large shape.
            Row(modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
                .background(if (isEnabled) White else GreyLight, MaterialTheme.shapes.large)
                .clip(MaterialTheme.shapes.large)
                .clickable(
                    interactionSource = source,
                    indication = indication,
                    enabled =
                    // Only allow users to perform action in edit state if item itself is enabled
                    (reportState == ReportState.EDIT && anyChecklistable.getIsEnabled()) || (reportState == ReportState.VIEW && isNavigatable),
                    onClick = { navigateToScreen?.invoke() ?: checkItem() }
                )
                .padding(
                    vertical = if (shouldShowIcon) dimensionResource(R.dimen.spacing_large)
                    else dimensionResource(R.dimen.spacing_normal)
                )
                .padding(
                    start = dimensionResource(R.dimen.spacing_normal),
                    end = dimensionResource(R.dimen.spacing_half_up)
                ),
                verticalAlignment = Alignment.CenterVertically) {
                // The icon resource depends on both the completeness state and the report state.
                // Color.Unspecified keeps the drawable's own colours on enabled rows, while
                // disabled rows are tinted GreyBase.
                if (shouldShowIcon) {
                    Icon(
                        modifier = Modifier
                            .padding(end = dimensionResource(R.dimen.spacing_small))
                            .size(dimensionResource(R.dimen.icon_size_medium)),
                        painter = painterResource(
                            id = checklistItemCompletenessState.getResIdForReportState(
                                reportState
                            )
                        ),
                        contentDescription = "checkmark_button_${checklistItemCompletenessState.contentDescription}",
                        tint = if (isEnabled) Color.Unspecified else GreyBase
                    )
                }
                // Weight 1f takes the remaining width, which keeps the badge and the chevron at
                // the end. Without an icon the text is always Black, whatever the enabled state.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = dimensionResource(R.dimen.spacing_half)),
                    text = text,
                    color = if (!shouldShowIcon) Black else if (isEnabled) SKFBlack else GreyDarker,
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontWeight = if (isEnabled && shouldShowIcon) FontWeight.Medium else FontWeight.Normal
                    )
                )
                // Counts the true entries in completedStepsList.
                val completedStepsCount = anyChecklistable.completedStepsList.count { passed -> passed }
                val totalButtonsCount = anyChecklistable.completedStepsList.size
                // The badge appears only for partial progress on items with more than one step: 1
                // of 3 shows "1/3", while 0/3, 3/3 and single-step items show nothing.
                if (totalButtonsCount > 1 && completedStepsCount > 0 && totalButtonsCount > completedStepsCount) {
                    Box(
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(if (reportState == ReportState.VIEW) Color.Transparent else InProgress)
                    ) {
                        // In EDIT the text is White on an InProgress fill. In VIEW the background
                        // is transparent with SKFBlack text. In any other state the fill stays
                        // InProgress and the text is SKFBlack.
                        Text(
                            modifier = Modifier.padding(
                                horizontal = dimensionResource(R.dimen.spacing_small),
                                vertical = dimensionResource(R.dimen.spacing_very_tiny)
                            ),
                            text = "$completedStepsCount/${anyChecklistable.completedStepsList.size}",
                            style = MaterialTheme.typography.titleMedium.copy(color = if (reportState == ReportState.EDIT) White else SKFBlack)
                        )
                    }
                }

                // The chevron shows for navigatable rows even when navigateToScreen is null
                // because there are no positions, in which case a click toggles the item instead.
                if (isNavigatable) {
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_chevron_right),
                        modifier = Modifier
                            .padding(start = dimensionResource(R.dimen.spacing_half_up))
                            .size(dimensionResource(R.dimen.icon_size_medium)),
                        contentDescription = "chevron_right",
                        tint = if (isEnabled) SKFBlack else GreyDarker
                    )
                }
            }
        }
    }
}
