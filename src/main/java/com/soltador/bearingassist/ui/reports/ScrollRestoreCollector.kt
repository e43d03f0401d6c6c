/*
 * Scrolls the lazy list back to a saved index and offset on each emission.
 */
package com.soltador.bearingassist.ui.reports

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.FlowCollector

private class ScrollRestoreCollector(
    private val scrollStateSnapshot: MutableState<Pair<Int, Int>>,
    private val lazyColumnState: LazyListState,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // The snapshot is read at emission time, so the latest saved pair wins.
        val (index, offset) = scrollStateSnapshot.value
        lazyColumnState.scrollToItem(index = index, scrollOffset = offset)
    }
}
