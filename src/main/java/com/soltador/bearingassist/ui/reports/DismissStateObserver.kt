package com.soltador.bearingassist.ui.reports

import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback

/**
 * Wraps the snapshot flow and collector for swipe-to-dismiss state changes, encapsulating the
 * dismiss state observation logic for reports list items.
 */
private class DismissStateObserver(
    private val dismissState: SwipeToDismissBoxState,
    private val haptic: HapticFeedback,
    private val backgroundColor: MutableState<Color>,
) {
    /**
     * Observes the swipe-to-dismiss state and applies color/haptic feedback changes.
     */
    suspend fun observe() {
        // Suspends for as long as the caller's scope lives; snapshotFlow emits only when the
        // target value changes, and the collector also skips repeats.
        snapshotFlow(DismissTargetValue(dismissState))
            .collect(DismissHapticCollector(haptic, backgroundColor))
    }
}
