/*
 * Adds a fixed 40 dp vertical gap between items in a layout.
 */
package com.soltador.bearingassist.ui.shared.images_layout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A blank row 40 dp high.
 */
@Composable
fun Spacer40() {
    // Only the height is set, so the spacer adds no width of its own.
    Spacer(modifier = Modifier.height(40.dp))
}
