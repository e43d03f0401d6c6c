/*
 * Renders one position card and decides what a tap does. The same guarded handler backs the whole
 * card and is also passed to the card for its own click target. Selection goes up through
 * updateIndex. The card's completeness comes from the metadata at the same index.
 */
package com.soltador.bearingassist.ui.new_mounting.dis_mounting

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import com.soltador.bearingassist.model.tbd.AnyMetadata
import com.soltador.bearingassist.model.tbd.BearingPositionModel
import com.soltador.bearingassist.model.tbd.CompletenessState
import com.soltador.bearingassist.ui.new_mounting.dis_mounting.layouts.BearingPositionCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One card of the positions row. A tap selects the position (unless clicks are disabled while
 * loading), clears the focus of an open input and scrolls the screen back to its top.
 */
@Composable
fun BearingPositionItem(
    index: Int,
    item: BearingPositionModel,
    bearingPositions: List<BearingPositionModel>,
    selectedPositionIndex: Int,
    shouldShowIcon: (Int) -> Boolean,
    models: List<AnyMetadata>,
    disableClick: Boolean,
    coroutineScope: CoroutineScope,
    focusManager: FocusManager,
    updateIndex: (Int) -> Unit,
    scrollState: ScrollState,
) {
    // Taps on the position already selected, or on an index outside bearingPositions, are ignored,
    // so no focus change, update or scroll happens.
    val onClick = { position: Int ->
        if (position != selectedPositionIndex && position in bearingPositions.indices) {
            focusManager.clearFocus()
            updateIndex(position)
            coroutineScope.launch { scrollState.animateScrollTo(0) }
        }
    }
    // If models is shorter than the positions, for example two models and three positions, the
    // third card shows NOT_STARTED.
    BearingPositionCard(
        modifier = Modifier.clickable(enabled = !disableClick) { onClick(index) },
        index = index,
        bearingPosition = item,
        selectedPositionIndex = selectedPositionIndex,
        shouldShowIcon = shouldShowIcon,
        completenessState = { models.getOrNull(index)?.checklistCompleteness ?: CompletenessState.NOT_STARTED },
        onClick = onClick,
    )
}
