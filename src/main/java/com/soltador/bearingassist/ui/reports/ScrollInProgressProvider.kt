/*
 * Reports whether the lazy list is currently scrolling, for use as a polled Boolean source.
 */
package com.soltador.bearingassist.ui.reports

import androidx.compose.foundation.lazy.LazyListState

private class ScrollInProgressProvider(
    private val lazyColumnState: LazyListState,
) : () -> Boolean {
    override fun invoke(): Boolean = lazyColumnState.isScrollInProgress
}
