package com.soltador.bearingassist.ui.reports

import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue

/** Returns the swipe dismiss target value used as the snapshot flow source. */
internal class DismissTargetValue(
    private val dismissState: SwipeToDismissBoxState,
) : () -> SwipeToDismissBoxValue {
    /**
     * Reads targetValue rather than currentValue, so feedback fires as soon as the swipe crosses
     * its threshold.
     */
    override fun invoke(): SwipeToDismissBoxValue = dismissState.targetValue
}
