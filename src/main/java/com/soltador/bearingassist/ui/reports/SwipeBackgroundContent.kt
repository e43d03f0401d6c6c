package com.soltador.bearingassist.ui.reports

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

import com.soltador.bearingassist.ui.shared.SwipeDeletionBackground

/**
 * Provides the swipe deletion background for the reports list.
 *
 * The background color is driven by [backgroundColor].
 */
private class SwipeBackgroundContent(
    private val backgroundColor: MutableState<Color>,
) {
    /**
     * Reads the state here, so a color change recomposes only this background.
     */
    @Composable
    operator fun RowScope.invoke() {
        SwipeDeletionBackground(backgroundColor = backgroundColor.value)
    }
}
