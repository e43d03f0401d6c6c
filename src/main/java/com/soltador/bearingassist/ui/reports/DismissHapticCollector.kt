/*
 * Maps each swipe-to-dismiss target value to a row background color, and buzzes once whenever that
 * color actually changes.
 */
package com.soltador.bearingassist.ui.reports

import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

import com.soltador.bearingassist.ui.theme.Clay
import com.soltador.bearingassist.ui.theme.Error

import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies background color and haptic feedback changes as the user swipes to dismiss an item.
 */
internal class DismissHapticCollector(
    private val haptic: HapticFeedback,
    private val backgroundColor: MutableState<Color>,
) : FlowCollector<SwipeToDismissBoxValue> {
    override suspend fun emit(value: SwipeToDismissBoxValue) {
        // Settled means no swipe is pending and gives Clay; any other target value, in either
        // direction, gives Error.
        val color = if (value == SwipeToDismissBoxValue.Settled) Clay else Error
        // Switching between two non-Settled values keeps Error, so no second haptic pulse fires.
        if (color != backgroundColor.value) {
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            backgroundColor.value = color
        }
    }
}
