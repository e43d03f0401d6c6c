/*
 * Shows a circular progress indicator centred in a box that fills the available space. The
 * LazyItemScope overload sizes that box to the parent lazy list.
 */
package com.soltador.bearingassist.ui.shared

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun FullScreenLoading(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}

@Composable
fun LazyItemScope.FullScreenLoading() {
    // fillParentMaxSize sizes the item to the list's viewport, which a scrolling list's unbounded
    // height would otherwise prevent.
    FullScreenLoading(modifier = Modifier.fillParentMaxSize())
}
