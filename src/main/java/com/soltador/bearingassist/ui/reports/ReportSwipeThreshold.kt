package com.soltador.bearingassist.ui.reports

import androidx.compose.runtime.MutableFloatState

// Swipe threshold: a third of the measured item width
private class ReportSwipeThreshold(
    private val itemWidthPx: MutableFloatState,
) : (Float) -> Float {
    /**
     * The swipe offset is ignored; only the last measured width matters.
     */
    override fun invoke(value: Float): Float = readItemWidth(itemWidthPx) / 3
}

private fun readItemWidth(itemWidthPx: MutableFloatState): Float = itemWidthPx.floatValue
